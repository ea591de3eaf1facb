/*
 * Handles a dialog button by kind. Kind 0 ends a rating prompt: it shows a thank-you toast, marks
 * rating done in the default preferences, opens this app's store page and reports true to an
 * optional callback. Kind 1 passes an input field's trimmed text to an optional callback, and any
 * other kind forwards to b_2.h. target and callback hold different types for each kind, so a
 * constructor's arguments must match the kind chosen.
 */
package promotion;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

import toast.Toaster;

import prefs.PreferenceNames;

import util.StoreLauncher;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final Object callback;

    public final KeyEvent.Callback target;

    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kindValue = kind;
        Object callbackValue = callback;
        KeyEvent.Callback targetValue = target;
        switch (kindValue) {
            case 0: {
                Activity activity = (Activity) targetValue;
                Function1 listener = (Function1) callbackValue;
                Intrinsics.checkNotNullParameter(activity, "$context");
                Toaster.makeText(activity, R.string.rating_thank_you, 1).show();
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // KEY_RATE_DONE is written together with the fixed number 2408160 under
                // KEY_RATE_APP_VERSION in one apply(), so both land in the same file.
                applicationContext.getSharedPreferences(PreferenceNames.defaultName(applicationContext), 0).edit().putBoolean("KEY_RATE_DONE", true).putInt("KEY_RATE_APP_VERSION", 2408160).apply();
                StoreLauncher.openStore(activity, "tageditor.automatictageditor.audiotagging.audioedit.mp3edit");
                if (listener != null) {
                    listener.invoke(Boolean.TRUE);
                    return;
                }
                return;
            }
            case 1: {
                Function1 listener2 = (Function1) callbackValue;
                EditText text = (EditText) targetValue;
                Intrinsics.checkNotNullParameter(text, "$input");
                if (listener2 != null) {
                    // Whitespace at both ends is dropped, so "  rock " arrives as "rock"; an empty
                    // field still calls back, with an empty string.
                    listener2.invoke(text.getText().toString().trim());
                    return;
                }
                return;
            }
            default: {
                com.onesignal.notifications.internal.registration.impl.b_2.h((com.onesignal.notifications.internal.registration.impl.c_2) callbackValue, (Activity) targetValue, dialog, which);
                return;
            }
        }
    }

    public DialogClickListener(Object obj, KeyEvent.Callback callbackTarget, int kind) {
        this.kind = kind;
        this.callback = obj;
        this.target = callbackTarget;
    }

    /**
     * Fixes kind 0, the rating path, with the host activity as target.
     */
    public DialogClickListener(FragmentActivity host, Function1 callback) {
        this.kind = 0;
        this.target = host;
        this.callback = callback;
    }

}
