/*
 * Binds one media file row: a thumbnail image and three text lines taken from a MediaFile's
 * display title, subtitle and description. setVariable with id 5 stores the file and sets dirty
 * bit 1, and invalidateAll sets bit 2. executeBindings clears the bits under the lock and, if
 * either is set, loads the thumbnail through the component's DataBindingUtils and writes the three
 * texts. Fields of the MediaFile are not observed, so in-place edits show only after the next
 * setVariable or invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapter.DataBindingUtils;

import binding.BindingBase;
import binding.BindingComponent;

import com.bumptech.glide.TextBinder;
import com.code.app.view.custom.ThumbContainerView;
import com.code.domain.app.model.MediaFile;

import drawable.DrawableLoader;

import image.ImageSource;

import layout.ViewUtils;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class MediaFileItemBinding extends DisplayItemBindingBase {
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 6 to 8 come from ids; slots 1 to 4 are the thumbnail and three text views, and
        // slot 5 is an optional included view.
        SPARSE_IDS.put(R.id.content, 6);
        SPARSE_IDS.put(R.id.thumbContainer, 7);
        SPARSE_IDS.put(R.id.ibOptions, 8);
    }

    public MediaFileItemBinding(View view, BindingComponent bindingComponent) {
        this(view, bindingComponent, BindingBase.mapBindings(bindingComponent, view, 9, null, SPARSE_IDS));
    }

    private MediaFileItemBinding(View view, BindingComponent bindingComponent, Object[] boundViews) {
        // Slot 1 is the thumbnail, 2 the title, 3 the subtitle and 4 the description line
        // (extraView).
        super(bindingComponent, view, (ImageView) boundViews[1], (TextView) boundViews[4], (TextView) boundViews[3], (TextView) boundViews[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[6];
        ImageButton imageButton = (ImageButton) boundViews[8];
        ImageView imageView = (ImageView) boundViews[1];
        ThumbContainerView thumbContainerView = (ThumbContainerView) boundViews[7];
        initViews();
        thumbView.setTag(null);
        Object includedView = boundViews[5];
        // Slot 5 is hidden when the layout has it and skipped when it is absent.
        if (includedView != null) {
            ViewUtils.hide((View) includedView);
        }
        ((LinearLayout) boundViews[0]).setTag(null);
        extraView.setTag(null);
        subtitleView.setTag(null);
        titleView.setTag(null);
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
        MediaFile mediaFile = (MediaFile) mDisplayModel;
        String description = null;
        Object thumbnail = null;
        String displayTitle = null;
        String displaySubtitle = null;
        ImageSource imageSource = null;
        // With a null file every text stays null and ImageSource.of still runs with a null
        // thumbnail, so a null file still writes null into every view.
        if ((dirtyFlags & 3) != 0) {
            if (mediaFile != null) {
                description = mediaFile.getDisplayDescription();
                displayTitle = mediaFile.getDisplayTitle();
                displaySubtitle = mediaFile.getDisplaySubtitle();
                thumbnail = mediaFile.getThumbnail();
            }
            imageSource = ImageSource.of(thumbnail);
        }
        // Example: setVariable(5, file) leaves flags at 1; 1 & 3 is nonzero, so the image is
        // reloaded and all three texts are written in one pass.
        if ((dirtyFlags & 3) != 0) {
            DataBindingUtils dataBindingUtils = bindingComponent.getDataBindingUtils();
            ImageView imageView = thumbView;
            // The image is requested as a circle with the file_thumb_radius corner radius, and
            // ic_default_thumb is loaded twice for the last two drawable arguments.
            Boolean circle = Boolean.TRUE;
            Float cornerRadius = imageView.getResources().getDimension(R.dimen.file_thumb_radius);
            Drawable loadPlaceholder = DrawableLoader.loadPlaceholder(thumbView.getContext(), R.drawable.ic_default_thumb);
            Drawable loadPlaceholder2 = DrawableLoader.loadPlaceholder(thumbView.getContext(), R.drawable.ic_default_thumb);
            dataBindingUtils.bindImage(imageView, thumbnail, circle, cornerRadius, imageSource, loadPlaceholder, loadPlaceholder2);
            TextBinder.setText(extraView, description);
            TextBinder.setText(subtitleView, displaySubtitle);
            TextBinder.setText(titleView, displayTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2; bit 2 alone passes mask 3, so a pending bit 1 being overwritten changes
            // nothing in the next pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: no observable fields are registered for the file.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (5 != variableId) {
            return false;
        }
        // A non-MediaFile value throws ClassCastException; other ids have already returned false.
        mDisplayModel = (MediaFile) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
        return true;
    }
}
