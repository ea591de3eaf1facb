package app.sheetview.listeners;

import android.content.DialogInterface;

import com.code.app.sheetview.SheetView;
import com.code.app.view.main.player.PlayerPreviewControlView;

import app.mediaplayer.PlaybackController;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dismiss listener shared by a sheet, a player preview and the viewer dialog, selected by variant.
 * Variants 0, the sheet's, and 1, the player preview's, are built here; the viewer variant is in the
 * not-built remainder under src/pending/java.
 */
public final class SheetDismissListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final Object target;

    public SheetDismissListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                SheetView this_apply = (SheetView) obj;
                int noValue = SheetView.NO_VALUE;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Function2 coroutineBlock = this_apply.dismissListener;
                if (coroutineBlock != null) {
                    // Passes along the cancelled flag that the click listeners set before
                    // dismissing.
                    coroutineBlock.invoke(dialogInterface, this_apply.cancelled);
                }
                // Cleared after the first call, so a later dismiss does not call it again.
                this_apply.dismissListener = null;
                return;
            case 1:
                PlayerPreviewControlView contentView = (PlayerPreviewControlView) obj;
                Intrinsics.checkNotNullParameter(contentView, "$contentView");
                ((PlaybackController) contentView.getPlayerManager()).release();
                return;
        }
    }
}
