/*
 * Provides one dialog click listener class whose behaviour the kind field picks. Kind 0 gives
 * false to an optional Function1 and kind 1 gives it null. Any other kind passes the stored
 * object, the dialog and the button to b_2.g.
 */
package promotion;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class ChoiceDialogClickListener implements DialogInterface.OnClickListener {

    public final Object callback;

    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kindValue = kind;
        Object callbackValue = callback;
        switch (kindValue) {
            case 0:
                // Neither callback kind looks at which button was clicked, and a null callback is
                // simply skipped.
                Function1 listener = (Function1) callbackValue;
                if (listener != null) {
                    listener.invoke(Boolean.FALSE);
                }
                break;
            case 1:
                Function1 listener2 = (Function1) callbackValue;
                if (listener2 != null) {
                    listener2.invoke(null);
                }
                break;
            default:
                com.onesignal.notifications.internal.registration.impl.b_2.g((com.onesignal.notifications.internal.registration.impl.c_2) callbackValue, dialog, which);
                break;
        }
    }

    public ChoiceDialogClickListener(Object obj, int kind) {
        this.kind = kind;
        this.callback = obj;
    }

}
