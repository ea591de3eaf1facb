package guide;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The usage button of a dialog: kind 1, on the folder access dialog, explains how access is
 * given in the system folder picker.
 */
public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ButtonClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only kind 1 acts; any other kind leaves the button doing nothing.
        if (this.kind == 1) {
            // This opens a second dialog on top of the first; the null listener makes Close just
            // dismiss it.
            new AlertDialog.Builder(this.activity)
                    .setTitle(R.string.btn_usage)
                    .setMessage(R.string.message_dialog_external_file_permission)
                    .setPositiveButton(R.string.btn_close, null)
                    .create()
                    .show();
        }
    }
}
