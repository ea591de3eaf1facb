package signals;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for the User Messaging Platform's activity lifecycle callbacks of a shown consent form
 * (named signals.FormLifecycleCallbacks in this code); they do nothing.
 */
public final class FormLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final PrivacyForm form;
    public final Activity activity;

    public FormLifecycleCallbacks(PrivacyForm form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
