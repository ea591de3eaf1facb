/*
 * Shows a loaded consent form, but only when the stored consent status is 2. It reads the status
 * from the owner's ConsentInfo. Then, on the main thread, it marks the form as shown, starts the
 * form's web client, registers lifecycle tracking for the activity, and puts the form's web view
 * in a full-screen dialog that back presses cannot cancel. If the form was already shown or the
 * activity has no window, it hands off to a ConsentFormShower, which reloads the form; that same
 * shower becomes the form's dismiss listener.
 */
package ads.admob;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import consent.FormLoadCallback;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import signals.ConsentError;
import signals.ConsentInfo;
import signals.ConsentWebView;
import signals.FormClient;
import signals.FormClientTask;
import signals.FormLifecycleCallbacks;
import signals.PrivacyForm;
import signals.Threads;

import androidx.core.view.WindowCompat;

public final class ConsentFormLoadListener implements FormLoadCallback {
    public final AdmobMediationAdapter owner;
    public final Context context;

    public ConsentFormLoadListener(
            AdmobMediationAdapter owner, Context context)
    {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onConsentFormLoadSuccess(PrivacyForm form) {
        AdmobMediationAdapter this$0 = owner;
        Context context = this.context;
        Object status = null;
        ConsentInfo consentInfo = this$0.consentForm;
        if (consentInfo != null) {
            boolean updated;
            synchronized (consentInfo.lock) {
                updated = consentInfo.updated;
            }
            // The status counts as 0 until the consent info has been updated; only then is the
            // stored consent_status read.
            status = Integer.valueOf(!updated ? 0 : consentInfo.store.preferences.getInt("consent_status", 0));
        }
        // Status 2 means consent is required, so the form is shown.
        if (status != null
                && ((Integer) status).intValue() == 2)
        {
            // The context must be an Activity, or this cast throws ClassCastException.
            Activity activity = (Activity) context;
            ConsentFormShower consentFormShower = new ConsentFormShower(this$0, context);
            Handler mainHandler = Threads.mainHandler;
            // Showing must happen on the main thread; a call from any other thread throws here.
            if (Looper.myLooper() != Looper.getMainLooper())
            {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            AtomicBoolean atomicBoolean = form.showCalled;
            // The compare-and-set lets each form be shown once; a second attempt builds an error
            // and reloads through the shower instead.
            if (!atomicBoolean.compareAndSet(false, true))
            {
                String message = form.privacyOptions ? "Privacy options form is being loading. Please try again later." : "ConsentForm#show can only be invoked once.";
                new ConsentError(3, message).toError();
                consentFormShower.onCheckConsent();
                return;
            }
            ConsentWebView webView = form.webView;
            FormClient listener = webView.client;
            Objects.requireNonNull(listener);
            webView.handler.post(new FormClientTask(listener, 0));
            // The callbacks are registered with the application, and the same object is kept on
            // the form.
            FormLifecycleCallbacks lifecycleCallbacks = new FormLifecycleCallbacks(form, activity);
            Application application = form.application;
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            form.lifecycleCallbacks.set(lifecycleCallbacks);
            form.activityHolder.activity = activity;
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(form.webView);
            // Back presses do not cancel the dialog.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window == null)
            {
                new ConsentError(3, "Activity with null windows is passed in.").toError();
                consentFormShower.onCheckConsent();
                return;
            }
            // The window is sized, given a plain background and set to draw behind the system bars
            // before the dialog is shown.
            window.setLayout(-1, -1);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setFlags(16777216, 16777216);
            WindowCompat.setDecorFitsSystemWindows(window, false);
            // The same shower used on the error paths is stored as the form's dismiss listener.
            form.dismissListener.set(consentFormShower);
            dialog.show();
            form.dialog = dialog;
            // The presented event reaches the web view only after the dialog is shown and stored
            // on the form.
            form.webView.dispatchEvent("UMP_messagePresented", "");
        }
    }
}
