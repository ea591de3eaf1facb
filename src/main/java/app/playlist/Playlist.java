/*
 * A breadcrumb entry holding a list of NamedItems and the index of the selected one. The root item
 * is the seed: it fills the list when nothing else is given and alone decides equality and hash.
 * Selection changes only through setItems, which resets it, and selectItem. The whole state goes
 * into a parcel in the order PlaylistCreator reads it back.
 */
package app.playlist;

import android.os.Parcel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import moe.feng.common.view.breadcrumbs.model.IBreadcrumbItem;

import kotlin.jvm.internal.Intrinsics;

public final class Playlist implements IBreadcrumbItem {
    public static final PlaylistCreator CREATOR = new PlaylistCreator();
    /**
     * Position in items of the selected entry. It starts at 0, which the seeded one-element list
     * always makes valid.
     */
    public int index;
    public final NamedItem item;
    public List items;

    /**
     * The root item is stored and also placed as the only list entry, so getSelectedItem works at
     * once.
     */
    public Playlist(NamedItem item) {
        this.item = item;
        this.items = new ArrayList();
        this.items.add(item);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Playlist)) {
            return false;
        }
        // Two crumbs with the same root are equal even when their lists or selection differ.
        return Intrinsics.areEqual(this.item, ((Playlist) other).item);
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }

    /**
     * An empty list falls back to a one-element list holding the root, so index 0 stays valid. In
     * both cases the selection goes back to the first entry.
     */
    public final void setItems(ArrayList items) {
        if (items.isEmpty()) {
            this.items = CollectionsKt.listOf(new NamedItem[]{this.item});
            this.index = 0;
        } else {
            this.items = items;
            this.index = 0;
        }
    }

    public final void selectItem(NamedItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Matching uses NamedItem.equals, so both id and name must agree. An item not in the list
        // leaves the selection unchanged.
        int foundIndex = this.items.indexOf(item);
        if (foundIndex != -1) {
            this.index = foundIndex;
        }
    }

    /**
     * The entry at the current index: the folder this crumb shows.
     */
    @Override
    public final Object getSelectedItem() {
        return this.items.get(this.index);
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "parcel");
        // The order (root, list, index) must match PlaylistCreator.createFromParcel.
        dest.writeParcelable(this.item, 0);
        dest.writeTypedList(this.items);
        dest.writeInt(this.index);
    }
}
