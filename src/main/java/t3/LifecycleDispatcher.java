/*
 * Routes activity lifecycle events to one of two targets, chosen by kind. With kind 0 the target
 * is an InterstitialController, whose currentActivity follows started and resumed activities and
 * is cleared on destroy. With kind 1 the target is an AudioPlayerService, whose playback listener
 * refreshes its progress timer on resume and stop. The remaining callbacks only null-check their
 * arguments, and any kind other than 0 or 1 makes every callback a no-op.
 */
package t3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.code.app.mediaplayer.AudioPlayerService;

import app.mediaplayer.PlaybackController;
import app.mediaplayer.PlaybackListener;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleDispatcher implements Application.ActivityLifecycleCallbacks {

    /**
     * Must be an InterstitialController when kind is 0 and an AudioPlayerService when kind is 1,
     * or the casts in the callbacks throw ClassCastException.
     */
    public final Object target;
    /**
     * Selects the target type and behaviour; only 0 and 1 are handled.
     */
    public final int kind;

    public LifecycleDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResumed(Activity activity) {

        int kind = this.kind;
        Object target;
        switch (kind) {
            case 0:
            {
                // checkNotNullParameter throws when the platform passes a null activity, before
                // any state changes.
                Intrinsics.checkNotNullParameter(activity, "activity");

                InterstitialController interstitialController = (InterstitialController)this.target;
                interstitialController.currentActivity = activity;
                return;
            }
            case 1:
            {
                Intrinsics.checkNotNullParameter(activity, "activity");
                // The listener is used only when set, and it is cast to PlaybackController, so it
                // must be one.
                PlaybackListener localPlayer = ((AudioPlayerService)this.target).playbackListener;
                if (localPlayer != null) {
                    ((PlaybackController)localPlayer).updateProgressTimer();
                }

                return;
            }
        }
    }

    /**
     * Pausing changes nothing for either kind; the activity stays current until it is destroyed or
     * another activity starts or resumes.
     */
    @Override
    public void onActivityPaused(Activity activity) {

        int kind = this.kind;
        Object target;
        switch (kind) {
            case 0:
            {
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
            }
            case 1:
            {
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        Object target;
        switch (kind) {
            // Clears currentActivity whichever activity is destroyed, so showIfAllowed returns
            // early until another activity starts or resumes.
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "activity");

                ((InterstitialController) this.target).currentActivity = null;
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");

                InterstitialController interstitialController = (InterstitialController)this.target;
                // Setting the activity on start as well as on resume makes it current from its
                // onStart onward.
                interstitialController.currentActivity = activity;
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

        Object target;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "activity");

                return;
            }
            // Kind 1 refreshes the progress timer when an activity stops as well as when one
            // resumes.
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "activity");
                PlaybackListener listener = ((AudioPlayerService) this.target).playbackListener;
                if (listener != null) {
                    ((PlaybackController) listener).updateProgressTimer();
                }

                return;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

        int kind = this.kind;
        Object target;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        int kind = this.kind;
        Object target;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Both the activity and the out-state bundle must be non-null, even though neither
                // is used.
                Intrinsics.checkNotNullParameter(bundle, "outState");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(bundle, "outState");
                return;
        }
    }
}
