/*
 * Handles a rating dialog button by kind. Kind 0 shows a thank-you toast; when AppConfig's
 * getReview5 is on, it counts feedback and requests an in-app review through ReviewLauncher, and
 * otherwise it opens the store listing. Either way it then reports true to an optional callback.
 * Other kinds forward to t0_2.a. The constructor stores its second, third and fourth arguments as
 * activity, config and callback, which must suit the casts for the chosen kind.
 */
package promotion;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

import com.code.domain.app.model.AppConfig;
import com.onesignal.inAppMessages.internal.t0_2;

import toast.Toaster;

import java.util.List;

import prefs.PreferenceNames;

import review.ReviewLauncher;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

public final class RatingDialogClickListener implements DialogInterface.OnClickListener {

    public final Object config;

    public final Object callback;

    public final Object activity;

    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kindValue = kind;
        Object callbackValue = callback;
        Object configValue = config;
        Object activityValue = activity;
        switch (kindValue) {
            case 0: {
                Activity activity = (Activity) activityValue;
                AppConfig configs = (AppConfig) configValue;
                Function1 listener = (Function1) callbackValue;
                Intrinsics.checkNotNullParameter(activity, "$context");
                Intrinsics.checkNotNullParameter(configs, "$configs");
                Toaster.makeText(activity, R.string.rating_thank_you, 1).show();
                if (configs.getReview5()) {
                    // Each click adds one to the stored KEY_RATE_FEEDBACK_COUNT and compares the
                    // result with getReviewFbk. Example: a stored 1 and a threshold of 2 give 2,
                    // so rating is marked done and the count is not saved; a stored 0 gives 1,
                    // which is saved and leaves rating open.
                    int feedbackCount = activity.getSharedPreferences(PreferenceNames.defaultName(activity), 0).getInt("KEY_RATE_FEEDBACK_COUNT", 0) + 1;
                    if (feedbackCount >= configs.getReviewFbk()) {
                        Context applicationContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        applicationContext.getSharedPreferences(PreferenceNames.defaultName(applicationContext), 0).edit().putBoolean("KEY_RATE_DONE", true).putInt("KEY_RATE_APP_VERSION", 2408160).apply();
                    } else {
                        activity.getSharedPreferences(PreferenceNames.defaultName(activity), 0).edit().putInt("KEY_RATE_FEEDBACK_COUNT", feedbackCount).apply();
                    }
                    // The review is requested whether or not the threshold was reached.
                    ReviewLauncher.requestReview(activity);
                } else {
                    ReviewLauncher.openStoreListing(activity);
                }
                if (listener != null) {
                    listener.invoke(Boolean.TRUE);
                    return;
                }
                return;
            }
            default: {
                t0_2.a((t0_2) activityValue, (com.onesignal.inAppMessages.internal.b_2) configValue, (List) callbackValue, dialog, which);
                return;
            }
        }
    }

    public RatingDialogClickListener(int kind, Object obj, Object obj2, Object obj3) {
        this.kind = kind;
        this.activity = obj;
        this.config = obj2;
        this.callback = obj3;
    }


}
