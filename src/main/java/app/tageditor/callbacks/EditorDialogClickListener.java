/*
 * Handles a click on one of the tag editor's dialog buttons, picking the action from an index
 * fixed when the listener is built. Index 0 leaves the editor through the fragment's back-press
 * path, index 1 saves with true, and any other index saves with false.
 */
package app.tageditor.callbacks;

import android.content.DialogInterface;

import com.code.app.view.main.tageditor.MediaInfoEditorFragment;
import kotlin.jvm.internal.Intrinsics;

public final class EditorDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final MediaInfoEditorFragment fragment;

    public EditorDialogClickListener(MediaInfoEditorFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every branch first checks that dialog is non-null, so a null dialog throws before the
        // fragment is touched.
        switch (this.index) {
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                MediaInfoEditorFragment.invokeSuperBackPressed(this.fragment);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                int i = MediaInfoEditorFragment.ZERO_INDEX;
                this.fragment.saveChanges(true);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                int i = MediaInfoEditorFragment.ZERO_INDEX;
                this.fragment.saveChanges(false);
                break;
            }
        }
    }
}
