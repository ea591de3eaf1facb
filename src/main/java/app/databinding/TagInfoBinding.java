/*
 * Binds one TagResult row into a layout made of a thumbnail image, five text views inherited from
 * the content-item base, and an optionally included layout. The public constructor maps the
 * layout's nine view slots once, passes five of them to the base and keeps the image itself. It
 * then tags the root with this binding and marks everything dirty. setVariable stores the result
 * and sets bit 1, invalidateAll sets bit 2, and executeBindings takes and clears the flags under
 * the lock. When either bit is set, it pushes the album, artist, title, year, genre-based title
 * and thumbnail into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingBase;
import binding.BindingComponent;
import com.code.domain.app.model.TagResult;
import layouts.IncludedLayoutBinding;
import resources.DrawableLoader;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class TagInfoBinding extends ContentItemBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the thumb-container id to index 8 of the nine-slot array (indices 0 to 8) that
        // mapBindings fills.
        sViewsWithIds.put(R.id.smartTagThumbContainer, 8);
    }

    public final ImageView mThumb;
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 2 before
     * any rebind.
     */
    public long mDirtyFlags = -1L;

    public TagInfoBinding(View root, BindingComponent bindingComponent) {
        this(root, bindingComponent, BindingBase.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // The layout's views are mapped once and shared by the base binding and this one.
    private TagInfoBinding(View root, BindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[5]);

        initViews();

        // Slot 7 holds an included layout, which is bound only when the inflated view contains it.
        Object inflateOnTouch = bindings[7];
        if (inflateOnTouch != null) {
            IncludedLayoutBinding.bind((View) inflateOnTouch);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.mThumb = (ImageView) bindings[1];
        this.mThumb.setTag(null);
        this.subtitleView.setTag(null);
        this.extraView.setTag(null);
        this.titleView.setTag(null);
        this.contentView.setTag(null);
        this.thumbView.setTag(null);
        // Stores this binding on the root under the dataBinding id, so code that holds only the
        // root view can retrieve the binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending bit 1. That is harmless, because
            // executeBindings treats both bits alike through mask 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observable field ever marks this binding dirty;
        // only setVariable and invalidateAll do.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 6 is the bound TagResult, the id the editor's lists hand their rows.
        if (6 == variableId) {
            this.mData = (TagResult) value;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyMask;
        synchronized (this) {
            // Snapshot and clear happen under one lock. A setVariable that lands after this block
            // sets a fresh bit and schedules another pass, so the change is not lost.
            dirtyMask = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        TagResult tagResult = (TagResult) this.mData;
        boolean hasTitle = false;
        boolean hasYear = false;
        String subtitle = null;
        String composedTitle = null;
        String artist = null;
        String title = null;
        String genre = null;
        Object thumbnail = null;
        String year = null;
        // Mask 3 covers bit 1 (new data) and bit 2 (invalidate). For example, right after
        // construction the flags are 2 and 2 & 3 = 2, so the views bind before any TagResult is
        // set, with every value null.
        long changedMask = dirtyMask & 3L;

        if (changedMask != 0L) {
            // With no TagResult, every string and the thumbnail stay null. hasTitle and hasYear
            // are then false, and both optional views get setVisible(false).
            if (tagResult != null) {
                subtitle = tagResult.getAlbum();
                artist = tagResult.getArtist();
                title = tagResult.getTitle();
                genre = tagResult.getGenre();
                thumbnail = tagResult.getThumbnail();
                year = tagResult.getYear();
            }
            composedTitle = android.support.v4.media.d_2.l(" - ", genre);
            // titleView's visibility follows the genre, not the title. A result whose genre is
            // null hides titleView even when it has a title.
            hasTitle = genre != null;
            hasYear = year != null;
        }

        if (changedMask != 0L) {
            bindingComponent.getDataBindingUtils().bindImage(this.mThumb, thumbnail, null, null, null,
                    DrawableLoader.getDrawable(this.mThumb.getContext(), R.drawable.ic_default_thumb),
                    DrawableLoader.getDrawable(this.mThumb.getContext(), R.drawable.ic_default_thumb));
            com.bumptech.glide.e_2.u(this.subtitleView, subtitle);
            com.bumptech.glide.e_2.u(this.extraView, artist);
            com.bumptech.glide.e_2.u((TextView) this.titleView, composedTitle);
            bindingComponent.getDataBindingUtils().setVisible((TextView) this.titleView, hasTitle);
            com.bumptech.glide.e_2.u((TextView) this.contentView, title);
            com.bumptech.glide.e_2.u((TextView) this.thumbView, year);
            bindingComponent.getDataBindingUtils().setVisible((TextView) this.thumbView, hasYear);
        }
    }
}
