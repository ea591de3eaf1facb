package app.sheetview.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.code.app.sheetview.SheetView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Key listener for two dialog kinds, chosen by variant. Both react only to a back-key release and
 * report whether they consumed it. Variant 0, the sheet's, is built here; the image viewer variant
 * is in the not-built remainder under src/pending/java.
 */
public final class SheetKeyListener implements DialogInterface.OnKeyListener {
    public final int variant;
    public final Object target;

    public SheetKeyListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean handled;
        int variant = this.variant;
        Object obj = this.target;
        boolean consumed = true;
        switch (variant) {
            case 0:
                // The variant 0 target must be a SheetDialog, or this cast throws.
                BottomSheetDialog this_apply = (BottomSheetDialog) obj;
                int noValue = SheetView.NO_VALUE;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                // 4 is the back key, 1 the key-up action
                if (i != 4 || keyEvent.getAction() != 1) {
                    consumed = false;
                } else {
                    this_apply.dismiss();
                }
                return consumed;
        }
        return false;
    }
}
