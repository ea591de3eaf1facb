/*
 * Click handling for a picker screen, with one listener class serving several buttons and the type
 * passed at construction choosing the branch in onClick. The first two branches walk every adapter
 * position and read or clear each PickerItem's selected flag. The default branch only signals
 * confirmation. Every branch works on the shared owner component, whose adapter must already be
 * assigned, or the adapter branches throw.
 */
package app.picker;

import android.view.View;

import androidx.recyclerview.widget.u0_2;

import app.adapter.LoadMoreAdapter;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Three actions chosen by type. 0 hands over the selected items and closes, 1 clears every
 * selection, and any other value posts true to confirmEvents and closes.
 */
public final class SelectionActionListener implements View.OnClickListener {
    public final AndroidComponent owner;
    /**
     * Fixed at construction, so one instance always takes the same branch; any value other than 0
     * or 1 falls to the default case.
     */
    public final int type;

    /**
     * Arguments come in the order component, then type, which is the reverse of the field
     * assignments below.
     */
    public SelectionActionListener(AndroidComponent androidComponent, int i) {
        this.type = i;
        this.owner = androidComponent;
    }

    @Override
    public final void onClick(View view) {
        int i = type;
        AndroidComponent pickFragment = owner;
        switch (i) {
            case 0: {
                int companionIndex = AndroidComponent.companionIndex;
                Intrinsics.checkNotNullParameter(pickFragment, "this$0");
                // A fresh list is built on each click, so nothing from an earlier click is carried
                // over.
                ArrayList selected = new ArrayList();
                LoadMoreAdapter adapter = pickFragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The count includes any load-more row. getItem returns null there, so that
                // position is skipped.
                int count = adapter.a();
                // For example, items A (selected), B (not selected), C (selected) plus a load-more
                // row give a count of 4 and a list of [A, C].
                for (int pos = 0; pos < count; pos++) {
                    // The adapter field is read again on each pass and checked each time, so an
                    // unset adapter fails on the first pass.
                    LoadMoreAdapter adtr = pickFragment.adapter;
                    if (adtr == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Every data entry must be a PickerItem, or this cast throws.
                    PickerItem item = (PickerItem) adtr.getItem(pos);
                    boolean isItemSelected = false;
                    if (item != null) {
                        isItemSelected = item.selected;
                    }
                    if (isItemSelected) {
                        item.getClass();
                        selected.add(item);
                    }
                }
                // The selected items are passed in list order before close().
                pickFragment.selectedItems.k(selected);
                pickFragment.close();
                break;
            }
            // Unlike the other branches, this one leaves the picker open.
            case 1: {
                int companionIndex = AndroidComponent.companionIndex;
                Intrinsics.checkNotNullParameter(pickFragment, "this$0");
                LoadMoreAdapter adapter2 = pickFragment.adapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                int count = adapter2.a();
                for (int pos = 0; pos < count; pos++) {
                    LoadMoreAdapter adaper = pickFragment.adapter;
                    if (adaper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    PickerItem item = (PickerItem) adaper.getItem(pos);
                    if (item != null) {
                        // All flags are cleared first; d() then runs once and the title is
                        // refreshed.
                        item.selected = false;
                    }
                }
                u0_2 adptr = pickFragment.adapter;
                if (adptr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adptr.d();
                pickFragment.refreshTitle();
                break;
            }
            default: {
                int companionIndex = AndroidComponent.companionIndex;
                Intrinsics.checkNotNullParameter(pickFragment, "this$0");
                // No items are passed here; listeners receive only the confirmation flag before
                // the picker closes.
                pickFragment.confirmEvents.k(Boolean.TRUE);
                pickFragment.close();
                break;
            }
        }
    }
}
