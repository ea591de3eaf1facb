/*
 * Translates media-controller events into refreshes of one ExpandedControlsActivity and decides,
 * when a session ends, whether that screen stays open; pause and resume are accepted and ignored.
 */
package app.cast.ui;

import com.code.app.mediaplayer.ExpandedControlsActivity;

import media.ControllerCallbacks;
import media.ProviderCallbacks;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/** An implementation of {@link ControllerCallbacks} */
public final class ControllerListener implements ControllerCallbacks {
    public final ExpandedControlsActivity activity;

    public ControllerListener(ExpandedControlsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSessionStarted() {
        int marker = ExpandedControlsActivity.CLASS_MARKER;
        activity.updateMetadata();
    }

    @Override
    public final void showLoadingText() {
        ExpandedControlsActivity activity = this.activity;
        // Puts the localized loading string into the activity's status text; nothing in this class
        // clears it.
        activity.statusText.setText(activity.getResources().getString(R.string.cast_expanded_controller_loading));
    }

    @Override
    public final void onSessionEnded() {
        int marker = ExpandedControlsActivity.CLASS_MARKER;
        ExpandedControlsActivity activity = this.activity;
        ProviderCallbacks mediaManager = activity.getRemoteMediaClient();
        // With a remote client that still has a media session, the screen stays and keepOpen is
        // cleared, so a later end with no session closes it; with no client or no session, the
        // activity finishes unless keepOpen is set.
        if (mediaManager != null && mediaManager.hasMediaSession()) {
            activity.keepOpen = false;
            activity.updateDeviceName();
            activity.updateControls();
        } else if (!activity.keepOpen) {
            activity.finish();
        }
    }

    @Override
    public final void updateControls() {
         int marker = ExpandedControlsActivity.CLASS_MARKER;
        activity.updateControls();
    }

    // unimplemented --------------------------------

    @Override
    public final void onSessionPaused() {

    }

    @Override
    public final void onSessionResumed() {

    }
}
