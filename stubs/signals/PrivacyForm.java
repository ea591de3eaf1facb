package signals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the User Messaging Platform's ConsentForm (named signals.PrivacyForm in this code):
 * the state a shown form keeps. The consent SDK is not here, so no form is ever loaded.
 */
public final class PrivacyForm {
    /** Holds the activity the form is shown over. */
    public static final class ActivityHolder {
        public Activity activity;
    }

    public final AtomicBoolean showCalled = new AtomicBoolean();
    public boolean privacyOptions;
    public ConsentWebView webView;
    public Application application;
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public Dialog dialog;
    public final AtomicReference<Object> dismissListener = new AtomicReference<>();
}
