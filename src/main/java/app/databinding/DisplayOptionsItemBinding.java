/*
 * Binds a DisplayModel to a row with a thumbnail, three text lines and an options button, and also
 * sets the extra line's visibility. Views at slots 6, 7 and 8 are found by id through
 * sViewsWithIds and only type-checked; slot 5, if present, goes to the included layout's binder.
 * o() with id 5 stores the model and sets dirty bit 0x1, j() sets bit 0x2, and c() takes and
 * clears the flags and refreshes the views when either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.code.app.view.custom.ThumbContainerView;
import com.code.domain.app.model.DisplayModel;

import image.ImageSource;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class DisplayOptionsItemBinding extends DisplayItemBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // R.id.content, R.id.thumbContainer and R.id.ibOptions land in slots 6, 7 and 8, the
        // indices the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.thumbContainer, 7);
        sViewsWithIds.put(R.id.ibOptions, 8);
    }

    public long mDirtyFlags = -1L;

    public DisplayOptionsItemBinding(View root, x0.d_2 bindingComponent) {
        // Nine slots, 0 to 8, so index 8 from sViewsWithIds fits.
        this(bindingComponent, root, x0.m_2.l(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DisplayOptionsItemBinding(x0.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // views bound by id only; cast to check their types
        ConstraintLayout content = (ConstraintLayout) bindings[6];
        // A view of another type under that id fails here with ClassCastException during
        // construction.
        ImageButton optionsButton = (ImageButton) bindings[8];
        ThumbContainerView thumbContainer = (ThumbContainerView) bindings[7];
        b();
        this.thumbView.setTag(null);
        Object extraViewRaw = bindings[5];
        if (extraViewRaw != null) {
            // binds the included layout
            viewbinding.IncludedLayoutBinding.bind((View) extraViewRaw);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.extraView.setTag(null);
        this.titleView.setTag(null);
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
            // A value that is not a DisplayModel fails this cast; null is accepted, and c() then
            // writes null into each text view.
            this.mDisplayModel = (DisplayModel) variable;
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
        boolean hideExtra = false;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DisplayModel DisplayModel = this.mDisplayModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (DisplayModel != null) {
                displayTitle = DisplayModel.getDisplayTitle();
                displaySubtitlePrimary = DisplayModel.getDisplaySubtitle();
                thumbnail = DisplayModel.getThumbnail();
                displaySubtitleSecondary = DisplayModel.getDisplayExtra();
            }

            thumbnailSource = ImageSource.from(thumbnail);
            // True exactly when the extra text is non-null: any extra string gives true, and a
            // null extra gives false.
            hideExtra = displaySubtitleSecondary!= null;

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // thumbnailSource is computed from the thumbnail even when the thumbnail is null.
            X.getDataBindingUtils().bindImage(this.thumbView, thumbnail, true, this.thumbView.getResources().getDimension(R.dimen.default_thumb_radius), thumbnailSource,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbView.getContext(), R.drawable.ic_default_thumb),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbView.getContext(), R.drawable.ic_default_thumb));
            com.bumptech.glide.e_2.u(this.subtitleView, displaySubtitlePrimary);
            com.bumptech.glide.e_2.u(this.extraView, displaySubtitleSecondary);
            // Runs after the extra text is written and passes the flag computed from that same
            // text.
            X.getDataBindingUtils().setVisible(this.extraView, hideExtra);
            com.bumptech.glide.e_2.u(this.titleView, displayTitle);
        }
    }
}
