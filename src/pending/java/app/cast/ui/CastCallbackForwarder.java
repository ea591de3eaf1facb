/*
 * Session listener with two roles chosen by the constructor. Bound to an ActiveSession (kind 1),
 * it fans each session event out to every listener in session.listeners, iterating over a HashSet
 * copy so changes to that collection during dispatch do not affect the pass in progress; delivery
 * order therefore follows HashSet iteration, not registration order. On disconnect the session
 * handles the reason and announces its end before any listener is called. Bound to an
 * ExpandedControlsActivity (kind 0), it reacts only to device-name changes by refreshing the
 * activity and otherwise falls back to SessionListener's behavior.
 */
package app.cast.ui;

import com.code.app.mediaplayer.ExpandedControlsActivity;

import app.cast.session.AppMetadata;
import app.cast.session.SessionListener;

import cast.framework.ActiveSession;

import java.util.HashSet;

public final class CastCallbackForwarder extends SessionListener {

    /**
     * 1 for the session constructor, 0 for the activity constructor; it decides which branch runs
     * and what target is cast to.
     */
    public final int kind;
    public final Object target;

    public CastCallbackForwarder(ActiveSession session) {
        kind = 1;
        target = session;
    }

    public CastCallbackForwarder(ExpandedControlsActivity activity) {
        kind = 0;
        target = activity;
    }

    @Override
    public final void onApplicationMetadataChanged(AppMetadata metadata) {
        switch (kind) {
            case 1:
                ActiveSession session = (ActiveSession) target;
                for (SessionListener listener : new HashSet<SessionListener>(session.listeners)) {
                    listener.onApplicationMetadataChanged(metadata);
                }
                break;
            default:
                super.onApplicationMetadataChanged(metadata);
                break;
        }
    }

    @Override
    public final void onApplicationStatusChanged() {
        switch (kind) {
            case 1:
                ActiveSession session = (ActiveSession) target;
                for (SessionListener listener : new HashSet<SessionListener>(session.listeners)) {
                    listener.onApplicationStatusChanged();
                }
                break;
            default:
                super.onApplicationStatusChanged();
                break;
        }
    }

    @Override
    public final void onVolumeChanged() {
        switch (kind) {
            case 1:
                ActiveSession session = (ActiveSession) target;
                for (SessionListener listener : new HashSet<SessionListener>(session.listeners)) {
                    listener.onVolumeChanged();
                }
                break;
            default:
                // Unlike the other events, the activity-bound instance drops volume changes
                // without calling the superclass.
                break;
        }
    }

    @Override
    public final void onActiveInputStateChanged(int state) {
        switch (kind) {
            case 1:
                ActiveSession session = (ActiveSession) target;
                for (SessionListener listener : new HashSet<SessionListener>(session.listeners)) {
                    listener.onActiveInputStateChanged(state);
                }
                break;
            default:
                super.onActiveInputStateChanged(state);
                break;
        }
    }

    @Override
    public final void onStandbyStateChanged(int state) {
        switch (kind) {
            case 1:
                ActiveSession session = (ActiveSession) target;
                for (SessionListener listener : new HashSet<SessionListener>(session.listeners)) {
                    listener.onStandbyStateChanged(state);
                }
                break;
            default:
                super.onStandbyStateChanged(state);
                break;
        }
    }

    @Override
    public final void onApplicationDisconnected(int reason) {
        switch (kind) {
            case 1:
                ActiveSession session = (ActiveSession) target;
                // Both session steps run before the loop, so listeners are only notified after the
                // session has handled the disconnect and reported its end with the same reason.
                ActiveSession.handleDisconnect(session, reason);
                session.notifyEnded(reason);
                for (SessionListener listener : new HashSet<SessionListener>(session.listeners)) {
                    listener.onApplicationDisconnected(reason);
                }
                break;
            default:
                super.onApplicationDisconnected(reason);
                break;
        }
    }

    @Override
    public final void onDeviceNameChanged() {
        switch (kind) {
            // Only the activity-bound instance handles this event; the session-bound one defers to
            // the superclass, so device-name changes are not fanned out to session listeners.
            case 0:
                ExpandedControlsActivity activity = (ExpandedControlsActivity) target;
                int marker = ExpandedControlsActivity.CLASS_MARKER;
                activity.updateDeviceName();
                break;
            default:
                super.onDeviceNameChanged();
                break;
        }
    }
}
