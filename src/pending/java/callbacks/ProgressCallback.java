package callbacks;

import android.app.AlertDialog;
import android.app.Dialog;

import dialogs.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the progress text of a running batch job (tagging, renaming, tag removal) in the open
 * progress dialog; without one nothing happens.
 */
public enum ProgressCallback implements Function1<Object, Unit> {
    BATCH_TAGGING,
    BATCH_RENAMING,
    BATCH_DELETE_TAGS;

    @Override
    public Unit invoke(Object text) {
        Dialog dialog = DialogHelper.progressDialog;
        if (text != null && dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).setMessage(text.toString());
        } else if (text != null && dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).setMessage(text.toString());
        }
        return Unit.INSTANCE;
    }
}
