/*
 * Tracks whether the app is in the foreground by listening to activity start and stop events on
 * the Application, and forwards changes to a callback object. The mode value selects the callback
 * type and path. Mode 0 uses BoolCallback. Mode 1 handles start and stop itself and reports to a
 * ts0 through onVisibilityChanged. Other values use hi.d_2 through updateForeground. Callbacks
 * only hear about changes after notifyForeground sets started.
 */
package app.ads3;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.ts0;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * The last known state. It is updated even before started, and notifyForeground overwrites it
     * with a fresh reading.
     */
    public boolean foreground;
    /**
     * Either 0, 1 or any other value; fixed at construction and checked by every branching method.
     */
    public final int mode;
    // Holds a BoolCallback, an hi.d_2 or a ts0, depending on mode
    public Object callback;
    /**
     * Set only by notifyForeground. Until then, updateForeground and the mode 1 lifecycle path
     * change foreground without telling any listener.
     */
    public boolean started;

    public ForegroundTracker(int mode) {
        this.mode = mode;
    }

    /**
     * Registers only when context is itself an Application; an Activity or other Context does
     * nothing.
     */
    public final void register(Context context) {
        switch (mode) {
            case 0:
                Application application = context instanceof Application ? (Application) context : null;
                if (application != null) {
                    application.registerActivityLifecycleCallbacks(this);
                }
                return;
            default:
                Application defaultApplication = context instanceof Application ? (Application) context : null;
                if (defaultApplication != null) {
                    defaultApplication.registerActivityLifecycleCallbacks(this);
                }
        }
    }

    /**
     * Reports only real transitions. For example, with foreground already true,
     * updateForeground(true) skips both the hook and the callback.
     */
    public final void updateForeground(boolean z) {
        switch (mode) {
            case 0:
                if (foreground != z) {
                    foreground = z;
                    if (started) {
                        onForegroundChanged(z);
                        // The cast matches mode 0, so callback must hold a BoolCallback or null
                        // here.
                        BoolCallback cb = (BoolCallback) callback;
                        if (cb != null) {
                            cb.onResult(z);
                        }
                    }
                }
                return;
            default:
                if (foreground != z) {
                    foreground = z;
                    if (started) {
                        onForegroundChanged(z);
                        Object listener = callback;
                        hi.d_2 foregroundListener = (hi.d_2) listener;
                        if (foregroundListener != null) {
                            foregroundListener.a(z);
                        }
                    }
                }
        }
    }

    /**
     * Both branches fill a fresh RunningAppProcessInfo for this process via getMyMemoryState.
     */
    public final ActivityManager.RunningAppProcessInfo getProcessInfo() {
        switch (mode) {
            case 0:
                break;
            default:
                ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(appProcessInfo);
                return appProcessInfo;

        }
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        return processInfo;
    }

    public void onForegroundChanged(boolean z) {

    }

    public boolean isForegroundOverride() {
        return false;
    }


    /**
     * True when the process importance is 100, Android's foreground value, or when the subclass
     * override returns true. Any other importance with no override gives false.
     */
    public final boolean isForeground() {
        switch (mode) {
            case 0:
                if (getProcessInfo().importance != 100 && !isForegroundOverride()) {
                    return false;
                }
                return true;
            default:
                if (getProcessInfo().importance != 100) {
                    if (!isForegroundOverride()) {
                        return false;
                    }
                }
                return true;
        }
    }

    /**
     * Marks the tracker started and reads the current state. It calls the onForegroundChanged hook
     * but not the callback object.
     */
    public final void notifyForeground() {
        switch (mode) {
            case 0:
                started = true;
                foreground = isForeground();
                onForegroundChanged(foreground);
                return;
            default:
                started = true;
                foreground = isForeground();
                onForegroundChanged(foreground);
                return;
        }
    }

    /**
     * A hook used only by the mode 1 start and stop path, in place of onForegroundChanged.
     */
    public void onVisibilityChanged(boolean z) {

    }

    public boolean isVisibleOverride() {
        return false;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * A started activity means the app is showing, so foreground is set true without querying the
     * process.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        switch (mode) {
            case 0:
                updateForeground(true);
                return;
            case 1:
                if (!foreground) {
                    foreground = true;
                    if (started) {
                        onVisibilityChanged(true);
                        Object listener = callback;
                        ts0 adsListener = (ts0) listener;
                        if (adsListener != null) {
                            adsListener.a(true);
                        }
                    }
                }
                return;
            default:
                updateForeground(true);
                return;
        }
    }

    /**
     * Stopping one activity may leave another visible, so the state is read back from the process
     * instead of assumed false.
     */
    @Override
    public final void onActivityStopped(Activity activity) {
        // Defaults to visible. It is cleared below only when importance is not 100 and
        // isVisibleOverride returns false.
        boolean z = true;
        switch (mode) {
            case 0:
                updateForeground(isForeground());
                return;
            case 1:
                ActivityManager.RunningAppProcessInfo activityManagerRunningAppProcess = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(activityManagerRunningAppProcess);

                if (activityManagerRunningAppProcess.importance != 100) {
                    if (!isVisibleOverride())
                        z = false;
                }
                if (foreground != z) {
                    foreground = z;
                    if (started) {
                        onVisibilityChanged(z);
                        Object listener = callback;
                        ts0 adsListener = (ts0) listener;
                        if (adsListener != null) {
                            adsListener.a(z);
                        }
                    }
                }
                return;
            default:
                updateForeground(isForeground());
        }
    }
}
