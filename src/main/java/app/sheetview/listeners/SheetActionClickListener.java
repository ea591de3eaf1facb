/*
 * Handles a click on a sheet action. It runs the caller's callback with the clicked view, marks
 * the sheet as cancelled and dismisses its dialog. Variants 0, 1 and 2 behave the same and skip a
 * null callback. Any other variant calls the callback unconditionally, so it must be given a
 * non-null one. SheetDismissListener later passes the cancelled flag to the sheet's
 * dismissListener.
 */
package app.sheetview.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.code.app.sheetview.SheetView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SheetActionClickListener implements View.OnClickListener {
    public final int variant;
    public final Function1 callback;
    public final SheetView sheetView;

    public SheetActionClickListener(Function1 booleanCallback, SheetView sheetView, int i) {
        this.variant = i;
        this.callback = booleanCallback;
        this.sheetView = sheetView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        SheetView this_apply = this.sheetView;
        Function1 booleanCallback = this.callback;
        switch (i) {
            case 0:
                int noValue = SheetView.NO_VALUE;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                if (booleanCallback != null) {
                    // Throws if the click arrives with a null view, before the callback can run.
                    Intrinsics.checkNotNull(view);
                    // Runs before the dismiss, so the callback sees the dialog still showing.
                    booleanCallback.invoke(view);
                }
                // Set before dismissing so that the dismiss listener, which reads this flag,
                // reports true for this click.
                this_apply.cancelled = true;
                // A sheet without a dialog only records the flag.
                AppCompatDialog dialog = this_apply.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                int noValue2 = SheetView.NO_VALUE;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                if (booleanCallback != null) {
                    Intrinsics.checkNotNull(view);
                    booleanCallback.invoke(view);
                }
                this_apply.cancelled = true;
                AppCompatDialog dialog2 = this_apply.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            case 2:
                int noValue3 = SheetView.NO_VALUE;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                if (booleanCallback != null) {
                    Intrinsics.checkNotNull(view);
                    booleanCallback.invoke(view);
                }
                this_apply.cancelled = true;
                AppCompatDialog dialog3 = this_apply.dialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
            default:
                int noValue4 = SheetView.NO_VALUE;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                // Here a null callback throws NullPointerException on the next line, unlike in the
                // branches above.
                Intrinsics.checkNotNull(view);
                booleanCallback.invoke(view);
                this_apply.cancelled = true;
                AppCompatDialog dialog4 = this_apply.dialog;
                if (dialog4 != null) {
                    dialog4.dismiss();
                    return;
                }
                return;
        }
    }
}
