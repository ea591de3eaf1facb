package app.media2;

import android.content.DialogInterface;

/**
 * One click listener class shared by several dialogs; the type chosen at construction decides the
 * behaviour, so codes must stay in step with whoever constructs it.
 */
public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogButtonClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Every known type only checks the dialog argument; types 0 and 3 also clear the shared
        // isDialogShowing flag so another dialog may open. Unknown types do nothing.
        switch (this.type) {
            case 0:
                vf.m_2.o(dialogInterface, "dialog");
                AlbumUtils.isDialogShowing = false;
                return;
            case 1:
                vf.m_2.o(dialogInterface, "dialog");
                return;
            case 2:
                vf.m_2.o(dialogInterface, "dialog");
                return;
            case 3:
                vf.m_2.o(dialogInterface, "dialog");
                AlbumUtils.isDialogShowing = false;
                return;
            case 4:
                vf.m_2.o(dialogInterface, "dialog");
                return;
            case 5:
                vf.m_2.o(dialogInterface, "dialog");
                return;
            case 6:
                vf.m_2.o(dialogInterface, "dialog");
                return;
            case 7:
                vf.m_2.o(dialogInterface, "dialog");
                return;
            case 8:
                vf.m_2.o(dialogInterface, "dialog");
                return;
            case 9:
                vf.m_2.o(dialogInterface, "dialog");
                return;
            case 10:
                vf.m_2.o(dialogInterface, "dialog");
                return;
            case 11:
                vf.m_2.o(dialogInterface, "dialog");
                return;
            case 12:
                vf.m_2.o(dialogInterface, "dialog");
                return;
            default:
                return;
        }
    }
}
