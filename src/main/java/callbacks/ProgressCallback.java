package callbacks;

import android.app.Dialog;
import android.widget.TextView;

import dialogs.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * Shows the progress text of a running batch job (tagging, renaming, tag removal) in the open
 * progress dialog's message; without one nothing happens.
 */
public enum ProgressCallback implements Function1<Object, Unit> {
    BATCH_TAGGING,
    BATCH_RENAMING,
    BATCH_DELETE_TAGS;

    /**
     * The three constants act the same; the job is not read here.
     */
    @Override
    public Unit invoke(Object text) {
        Dialog dialog = DialogHelper.activeDialog;
        if (text != null && dialog != null) {
            TextView message = dialog.findViewById(R.id.tvMessage);
            // A dialog without tvMessage is left untouched.
            if (message != null) {
                message.setText(text.toString());
            }
        }
        return Unit.INSTANCE;
    }
}
