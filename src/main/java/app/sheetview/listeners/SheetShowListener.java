/*
 * When the sheet dialog is shown, expands it fully if the sheet's measured content is shorter than
 * half the display height; taller content keeps the dialog's current state.
 */
package app.sheetview.listeners;

import android.content.DialogInterface;

import com.code.app.sheetview.SheetView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final SheetView sheetView;
    public final BottomSheetDialog dialog;

    public SheetShowListener(SheetView sheetView, BottomSheetDialog sheetDialog) {
        this.sheetView = sheetView;
        this.dialog = sheetDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        SheetView this_apply = this.sheetView;
        BottomSheetDialog sheetDialog = this.dialog;
        int noValue = SheetView.NO_VALUE;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(sheetDialog, "$this_apply$1");
        // Uses the full display height. Integer division turns a 1999 px display into a threshold
        // of 999, so 900 px of content expands and 1000 px does not.
        int heightPixels = this_apply.getResources().getDisplayMetrics().heightPixels;
        // Only content shorter than half the screen height moves the sheet to state 3
        if (this_apply.getMeasuredHeight() >= heightPixels / 2) {
            return;
        }
        // 3 is BottomSheetBehavior.STATE_EXPANDED.
        sheetDialog.getBehavior().setState(3);
    }
}
