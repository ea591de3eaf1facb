/*
 * Turns a restore count into a Toaster message on the fragment's context, choosing between the
 * restored and no-restored string resources.
 */
package app.more.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.code.app.view.more.MoreTabFragment;

import toast.Toaster;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class RestoreResultHandler {

    public final MoreTabFragment fragment;

    public RestoreResultHandler(MoreTabFragment fragment) {
        this.fragment = fragment;
    }

    public final void showRestoreResult(int result) {
        Fragment host = fragment;
        // A positive count, e.g. 2, picks the restored message. Zero or a negative count picks the
        // no-restored message.
        if (result > 0) {
            Context c = host.getContext();
            // getContext returns null while the fragment is not attached to a host, and then no
            // message is shown.
            if (c != null) {
                Toaster.makeText(c, R.string.message_restored_products, 0).show();
            }
        } else {
            Context c = host.getContext();
            if (c != null) {
                Toaster.makeText(c, R.string.message_no_restored_products, 0).show();
            }
        }
    }
}
