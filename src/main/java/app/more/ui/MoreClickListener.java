/*
 * One click listener class serves three sheet buttons, chosen by kind. Kind 0 calls
 * refreshWithDelay(false), kind 1 starts a purchase of the sub_pro id, and any other kind starts a
 * purchase of the sub_pro_7 id.
 */
package app.more.ui;

import android.view.View;

import com.code.app.sheetview.SheetView;
import com.code.app.view.more.MoreTabFragment;

public final class MoreClickListener implements View.OnClickListener {

    public final MoreTabFragment fragment;

    public final int kind;

    public final SheetView sheet;

    public MoreClickListener(SheetView sheet, MoreTabFragment fragment, int kind) {
        this.kind = kind;
        this.sheet = sheet;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // kind is fixed in the constructor, so each instance always takes the same branch. Values
        // other than 0 and 1 all reach the default branch.
        switch (kind) {
            case 0:
                onClick_PurchaseRemoveAds(sheet, fragment);
                break;

            case 1:
                onClick_Subscribe(sheet, fragment);
                break;

            default:
                onClick_Subscribe1Week(sheet, fragment);
                break;
        }
    }

    static void onClick_PurchaseRemoveAds(SheetView sheet, MoreTabFragment fragment) {
        // The sheet may be null. When it is present, it is dismissed before the fragment is
        // called, and this order is the same in all three handlers.
        if (sheet != null) sheet.dismissSheet();
        fragment.refreshWithDelay(false);
    }

    static void onClick_Subscribe(SheetView sheet, MoreTabFragment fragment) {
        if (sheet != null) sheet.dismissSheet();
        fragment.startPurchase("com.smarttageditor.sub_pro");
    }

    static void onClick_Subscribe1Week(SheetView sheet, MoreTabFragment fragment) {
        if (sheet != null) sheet.dismissSheet();
        fragment.startPurchase("com.smarttageditor.sub_pro_7");
    }
}
