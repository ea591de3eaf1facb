/*
 * Shows progress text on whatever dialog is currently active: each emitted string is written into
 * that dialog's tvMessage view, and the observer keeps no state beyond kind.
 */
package app.library.actions;

import android.app.Dialog;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.code.app.view.main.library.medialist.MediaListFragment;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import dialogs.DialogHelper;
/**
 * All kinds behave the same way: the message replaces the text in tvMessage on the dialog held in
 * DialogHelper.activeDialog.
 */
public final class MessageObserver implements Observer {
    public final int kind;

    public MessageObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object any) {
        String message;
        switch (kind) {
            case 0:
                message = (String) any;
                int i = MediaListFragment.DEFAULT_VALUE;
                break;
            case 1:
                message = (String) any;
                int i2 = MediaListFragment.DEFAULT_VALUE;
                break;
            default:
                message = (String) any;
                int i3 = MediaListFragment.DEFAULT_VALUE;
                break;
        }
        // Nothing happens when the value is null, no dialog is active, or the active dialog has no
        // tvMessage view, so emissions after DialogHelper.activeDialog is cleared are dropped.
        if (message != null) {
            Dialog dialog = DialogHelper.activeDialog;
            if (dialog != null) {
                TextView view = (TextView) dialog.findViewById(R.id.tvMessage);
                if (view != null) {
                    view.setText(message);
                }
            }
        }
    }
}
