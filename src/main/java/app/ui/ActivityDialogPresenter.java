/*
 * Shows the stored message as a long toast on the held activity, but only when the flag is true
 * and neither the message nor the activity is null.
 */
package app.ui;

import android.app.Activity;

import android.widget.Toast;

public class ActivityDialogPresenter {

    public final Activity activity;

    public String message;

    public ActivityDialogPresenter(Activity activity) {
        this.activity = activity;
    }

    public void showDialog(boolean dialogIntent) {
        if (dialogIntent && message != null && activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
