/*
 * Binds the more-apps screen: a scrolling root whose LinearLayout includes a list_item_more child
 * binding, plus a RecyclerView found by id. The one variable (id 5) holds ListItemData, which
 * executeBindings forwards to the child with setItem. The child is registered as a contained
 * binding, and it is flushed, invalidated and checked for pending work together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import binding.BindingComponent;

import androidx.core.widget.NestedScrollView;

import layout.ArtistListBinding;

import app.more.ui.ListItemData;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class MoreAppsFragmentBinding extends StringItemBindingBase {
    /**
     * Include table passed to mapBindings: row 1 names the list_item_more layout, places its
     * binding in slot 2 and gives its layout resource.
     */
    public static final ArtistListBinding INCLUDED_LAYOUTS = new ArtistListBinding();
    public static final SparseIntArray SPARSE_IDS;
    public long mDirtyFlags = -1L;
    public final ListItemBinding listItemBinding;

    static {
        ((String[][]) INCLUDED_LAYOUTS.includes)[1] = new String[]{"list_item_more"};
        ((int[][]) INCLUDED_LAYOUTS.includeIds)[1] = new int[]{2};
        ((int[][]) INCLUDED_LAYOUTS.includeLayouts)[1] = new int[]{R.layout.list_item_more};
        SPARSE_IDS = new SparseIntArray();
        SPARSE_IDS.put(R.id.listView, 3);
    }

    public MoreAppsFragmentBinding(View view, BindingComponent bindingComponent) {
        // Four slots: 0 the scroll root, 1 the LinearLayout, 2 the included child binding, 3 the
        // RecyclerView.
        this(view, bindingComponent, BindingBase.mapBindings(bindingComponent, view, 4, INCLUDED_LAYOUTS, SPARSE_IDS));
    }

    private MoreAppsFragmentBinding(View view, BindingComponent bindingComponent, Object[] boundViews) {
        super(bindingComponent, view, (RecyclerView) boundViews[3]);
        // The root is a MoreAppView (pending), a NestedScrollView.
        ((NestedScrollView) boundViews[0]).setTag(null);
        ((LinearLayout) boundViews[1]).setTag(null);
        // Slot 2 holds a binding object, not a view; it is registered as contained only when
        // present.
        listItemBinding = (ListItemBinding) boundViews[2];
        if (listItemBinding != null) {
            setContainedBinding(listItemBinding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ListItemData moreAppsData = (ListItemData) mData;
        // The child's item is replaced only when new data or a full refresh is pending (bits 1 and
        // 2).
        if ((dirtyFlags & 3) != 0) {
            listItemBinding.setItem(moreAppsData);
        }
        // Runs on every pass so changes pending inside the child are applied even when this
        // binding has nothing dirty.
        executeBindingsOn(listItemBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending whenever the child is, since executeBindings flushes the
        // child too.
        if (listItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidates the child as well, so a full refresh reaches the included row.
        listItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (5 != variableId) {
            return false;
        }
        // Stored before the flag is set so the next executeBindings forwards it; a null value is
        // passed to setItem as null.
        mData = (ListItemData) variable;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
        return true;
    }
}
