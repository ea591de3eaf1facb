/*
 * Compares an old and a new item list for DiffUtil. Both lists are copied at construction, and
 * sizes and per-position checks come from those copies. Items count as the same when they are
 * equal. Contents count as the same when both items are DiffItem and the old one reports no
 * difference; otherwise equality decides.
 */
package app.ui.list;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

import diff.DiffItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.Callback {
    
    public final ArrayList oldItems;
    
    public final ArrayList newItems;

    public ItemDiffCallback(@NonNull List oldItems, @NonNull List newItems) {
        super();
        
        // Copies are taken so that later changes to the caller's lists don't shift positions while
        // DiffUtil runs.
        this.oldItems = (ArrayList) CollectionsKt.toMutableList((Collection) oldItems);
        this.newItems = (ArrayList) CollectionsKt.toMutableList((Collection) newItems);
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = this.oldItems.get(oldItemPosition);
        Object newItem = this.newItems.get(newItemPosition);

        // If an old DiffItem's isDiffContents(new) returns false, the result is true. If either
        // item is not a DiffItem, for example two Strings, their equality decides.
        return (oldItem instanceof DiffItem && newItem instanceof DiffItem) ?
                !((DiffItem) oldItem).isDiffContents(newItem) :
                Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Plain null-safe equality, so two items that are equal in every field count as the same
        // item.
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }
}
