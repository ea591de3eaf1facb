/*
 * Binds a DisplayModel to a song row: a thumbnail image and three text views. It builds on
 * DisplayItemBinding, and this class reads and writes that class's rootLayout, imageView,
 * titleView, subtitleView, detailView and displayModel. Slots 5 to 7 are found by id through
 * sViewsWithIds and only type-checked. As in the other item bindings, o() with id 5 stores the
 * model and sets dirty bit 0x1, j() sets bit 0x2, and c() clears the flags and updates the views
 * when either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.code.app.view.custom.ThumbContainerView;
import com.code.domain.app.model.DisplayModel;

import image.ImageSource;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class SongItemBinding extends DisplayItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // The three ids map to slots 5, 6 and 7, the indices the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoContainer, 5);
        sViewsWithIds.put(R.id.ivSong, 6);
        sViewsWithIds.put(R.id.ibOptions, 7);
    }

    public long mDirtyFlags = -1L;

    public SongItemBinding(View root, x0.d_2 bindingComponent) {
        // Eight slots, 0 to 7, so index 7 fits.
        this(bindingComponent, root, x0.m_2.l(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SongItemBinding(x0.d_2 bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, goes to the superclass along with slots 1 to 4.
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // views bound by id only; cast to check their types
        ImageButton optionsButton = (ImageButton) bindings[7];
        ThumbContainerView infoContainer = (ThumbContainerView) bindings[5];
        ImageView songImage = (ImageView) bindings[6];
        b();
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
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
            // A value that is not a DisplayModel fails this cast; null is stored and makes c()
            // write null into each text view.
            this.displayModel = (DisplayModel) variable;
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
        DisplayModel DisplayModel = this.displayModel;

        // Before any model is set, the flags hold 0x2 from j(), so the first pass still runs and
        // writes nulls.
        if ((dirtyFlags & 0x3L) != 0) {
            if (DisplayModel != null) {
                displayTitle = DisplayModel.getDisplayTitle();
                displaySubtitlePrimary = DisplayModel.getDisplaySubtitle();
                thumbnail = DisplayModel.getThumbnail();
                displaySubtitleSecondary = DisplayModel.getDisplayExtra();
            }

            thumbnailSource = ImageSource.from(thumbnail);

        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Unlike in the other display bindings, the two drawable arguments differ:
            // ic_default_thumb first and default_artwork second, and no corner radius is given.
            X.getDataBindingUtils().bindImage(this.imageView, thumbnail, null, null, thumbnailSource,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_default_thumb),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.default_artwork));
            com.bumptech.glide.e_2.u(this.titleView, displaySubtitlePrimary);
            com.bumptech.glide.e_2.u(this.subtitleView, displaySubtitleSecondary);
            com.bumptech.glide.e_2.u(this.detailView, displayTitle);
        }
    }
}
