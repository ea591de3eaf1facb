/*
 * Handles the back key for chooser dialogs. Both kinds run the same steps: when the back key is
 * released, an empty list goes to the session's multi-select listener if multi-select is on and
 * that listener exists. Otherwise the pick listener receives null. Every path returns false, so
 * the dialog's own key handling still runs.
 */
package app.storage2;

import android.content.DialogInterface;
import android.view.KeyEvent;

import chooser.ChooserSession;
import chooser.MultiSelectListener;
import chooser.PickListener;

import choosermodel.ChooserSettings;

import java.util.ArrayList;

public final class StorageKeyListener implements DialogInterface.OnKeyListener {

    public final int kind;

    public StorageKeyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (kind) {
            case 0:
                return storageDialog(keyCode, event);
            default:
                return playlistDialog(keyCode, event);
        }
    }

    static boolean storageDialog(int keyCode, KeyEvent event) {
        // 4 is KEYCODE_BACK and action 1 is ACTION_UP, so this runs once per press, on release.
        if (keyCode == 4 && event.getAction() == 1) {
            ChooserSettings settings = ChooserSession.settings;
            if (settings != null && settings.multiSelect) {
                MultiSelectListener multiSelectListener = ChooserSession.multiSelectListener;
                if (multiSelectListener != null) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    // An empty list is reported as the selection, and the pick listener is then
                    // skipped because of the early return.
                    multiSelectListener.onMultipleSelect(arrayList);
                    return false;
                }
            }
            PickListener pickListener = ChooserSession.pickListener;
            if (pickListener != null) {
                // The pick listener receives null as the path when no multi-select listener
                // handled the key.
                pickListener.onFilePicked(null);
            }
        }
        return false;
    }

    static boolean playlistDialog(int keyCode, KeyEvent event) {
        boolean selecting = DirectoryBrowserFragment.multiSelectMode;
        if (keyCode == 4 && event.getAction() == 1) {
            ChooserSettings settings = ChooserSession.settings;
            if (settings != null && settings.multiSelect) {
                MultiSelectListener multiSelectListener = ChooserSession.multiSelectListener;
                if (multiSelectListener != null) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    multiSelectListener.onMultipleSelect(arrayList);
                    return false;
                }
            }
            PickListener pickListener = ChooserSession.pickListener;
            if (pickListener != null) {
                pickListener.onFilePicked(null);
            }
        }
        return false;
    }
}
