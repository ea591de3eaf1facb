/*
 * Dismisses the dialog held in a shared one-element array when the editor reports the done action,
 * and reports that action as handled; any other action returns false so the editor's default
 * handling still runs.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogEditorActionListener implements TextView.OnEditorActionListener {
    public final AlertDialog[] $dialog;

    public DialogEditorActionListener(AlertDialog[] alertDialogArr) {
        this.$dialog = alertDialogArr;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        AlertDialog[] alertDialogArr = this.$dialog;
        Intrinsics.checkNotNullParameter(alertDialogArr, "$dialog");
        // 6 is the "done" IME action
        if (i != 6) {
            return false;
        }
        // The slot is read at event time, so a dialog stored into the array after this listener
        // was built is still found; an empty slot just skips the dismiss.
        AppCompatDialog appCompatDialog = alertDialogArr[0];
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
        return true;
    }
}
