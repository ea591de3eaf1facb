/*
 * Binds a TagResult's thumbnail into an image view inside a framed container, reusing the header
 * base for the container and the image. The constructor maps three view slots, hands two to the
 * base, keeps the root frame, tags the root with this binding and marks it dirty. setVariable and
 * invalidateAll set dirty bits, which executeBindings reads and clears under the lock before
 * loading the image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import binding.BindingBase;
import binding.BindingComponent;
import com.code.app.view.custom.ThumbContainerView;
import com.code.domain.app.model.TagResult;
import resources.DrawableLoader;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class ThumbItemBinding extends HeaderBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // infoContainer is the only view found by id. It lands in slot 2, which the constructor
        // passes to the base as the ThumbContainerView.
        sViewsWithIds.put(R.id.infoContainer, 2);
    }

    public final FrameLayout rootLayout;
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public ThumbItemBinding(View root, BindingComponent bindingComponent) {
        // Three slots are mapped: 0 is the root layout, 1 the thumb image, 2 the container
        // (infoContainer) passed to the base binding.
        this(root, bindingComponent, BindingBase.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // The layout's views are mapped once and shared by the base binding and this one.
    private ThumbItemBinding(View root, BindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (ThumbContainerView) bindings[2],
                (ImageView) bindings[1]);

        initViews();

        this.imageView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is tracked, so only setVariable and invalidateAll
        // trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 6 is the bound TagResult, the id the editor's lists hand their rows.
        if (6 == variableId) {
            this.obj = (TagResult) value;
            synchronized (this) {
                // Bit 1 marks new data. Mask 3 in executeBindings also covers invalidateAll's bit
                // 2, so either one reloads the image.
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
            dirtyMask = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TagResult tagResult = (TagResult) this.obj;
        long changedMask = dirtyMask & 3L;
        Object thumbDrawable = null;
        // With no TagResult, the thumbnail stays null and bindImage receives only the two fallback
        // drawables.
        if (changedMask != 0 && tagResult != null) {
            thumbDrawable = tagResult.getThumbnail();
        }
        if (changedMask != 0) {
            bindingComponent.getDataBindingUtils().bindImage(this.imageView, thumbDrawable, null, null, null,
                    DrawableLoader.getDrawable(this.imageView.getContext(), R.drawable.ic_default_thumb),
                    DrawableLoader.getDrawable(this.imageView.getContext(), R.drawable.default_artwork));
        }
    }
}
