/*
 * One dialog click handler shared by several dialogs, with the constructor's type picking the
 * behaviour. Types 0 and 3 reset the static AlbumUtils.isDialogShowing flag to false. Types 1, 2
 * and 4 to 12 only check that the dialog is non-null, and any other type does nothing at all. The
 * button index is ignored in every case.
 */
package app.media2;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction and used only to pick a case in onClick; values outside 0 to 12 fall
     * to the default branch.
     */
    public final int type;

    public DialogButtonClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                // The Kotlin null check throws if the dialog passed in is null, before the flag is
                // touched.
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // The flag is static, so this reset is seen by every reader of AlbumUtils and not
                // just by this dialog.
                AlbumUtils.isDialogShowing = false;
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                AlbumUtils.isDialogShowing = false;
                return;
            case 4:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                return;
            case 5:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                return;
            case 6:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                return;
            case 7:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                return;
            case 8:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                return;
            case 9:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                return;
            case 10:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                return;
            case 11:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                return;
            case 12:
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                return;
            default:
                return;
        }
    }
}
