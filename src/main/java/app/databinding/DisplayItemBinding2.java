/*
 * Binds a DisplayModel to a row showing a thumbnail and three text lines, using
 * ContentItemBindingBase's first constructor. Slots 6 and 7 are found by view id through
 * sViewsWithIds; slot 5, if present, is handed to the included layout's own binder. The dirty
 * flags work as in the other item bindings: o() with id 5 stores the model in mData and sets bit
 * 0x1, j() sets bit 0x2, and c() clears the flags and, if either bit was set, loads the thumbnail
 * and text into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.code.app.view.custom.ThumbContainerView;
import com.code.domain.app.model.DisplayModel;

import image.ImageSource;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class DisplayItemBinding2 extends ContentItemBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id is paired with the bindings slot the constructor reads, so R.id.content lands in
        // bindings[6] and R.id.thumbContainer in bindings[7].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.thumbContainer, 7);
    }

    public long mDirtyFlags = -1L;

    public DisplayItemBinding2(View root, x0.d_2 bindingComponent) {
        // Eight slots, 0 to 7, so the highest index in sViewsWithIds fits.
        this(bindingComponent, root, x0.m_2.l(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DisplayItemBinding2(x0.d_2 bindingComponent, View root, Object[] bindings) {
        // The argument types (ConstraintLayout, ImageView, then three TextViews) select the base
        // constructor that stores them as contentView, thumbView, subtitleView, extraView and
        // titleView.
        super(bindingComponent, root
                , (ConstraintLayout) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // bound by id only; cast to check its type
        ThumbContainerView thumbContainer = (ThumbContainerView) bindings[7];
        b();
        ((ImageView) this.thumbView).setTag(null);
        Object extraViewRaw = bindings[5];
        if (extraViewRaw != null) {
            // binds the included layout
            viewbinding.IncludedLayoutBinding.bind((View) extraViewRaw);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.extraView.setTag(null);
        ((TextView) this.titleView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        n();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean o(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            // Stored in the Object-typed mData, and the cast here throws ClassCastException for
            // any type other than DisplayModel; c() casts it back the same way.
            this.mData = (DisplayModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            a(5);
            n();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void c() {
        long dirtyFlags = 0;
        String displaySubtitlePrimary = null;
        String displaySubtitleSecondary = null;
        Object thumbnail = null;
        ImageSource thumbnailSource = null;
        String displayTitle = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DisplayModel DisplayModel = (DisplayModel) this.mData;

        if ((dirtyFlags & 0x3L) != 0) {
            if (DisplayModel != null) {
                displayTitle = DisplayModel.getDisplayTitle();
                displaySubtitlePrimary = DisplayModel.getDisplaySubtitle();
                thumbnail = DisplayModel.getThumbnail();
                displaySubtitleSecondary = DisplayModel.getDisplayExtra();
            }

            // Runs even when the model is null, so from() then receives a null thumbnail.
            thumbnailSource = ImageSource.from(thumbnail);

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same default drawable is passed for both drawable arguments, and the corner
            // radius comes from the default_thumb_radius dimension resource.
            X.getDataBindingUtils().bindImage((ImageView) this.thumbView, thumbnail, true, ((ImageView) this.thumbView).getResources().getDimension(R.dimen.default_thumb_radius), thumbnailSource,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(((ImageView) thumbView).getContext(), R.drawable.ic_default_thumb),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(((ImageView) thumbView).getContext(), R.drawable.ic_default_thumb));
            com.bumptech.glide.e_2.u(this.subtitleView, displaySubtitlePrimary);
            com.bumptech.glide.e_2.u(this.extraView, displaySubtitleSecondary);
            com.bumptech.glide.e_2.u((TextView) this.titleView, displayTitle);
        }
    }
}
