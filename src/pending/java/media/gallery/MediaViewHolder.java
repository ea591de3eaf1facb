/*
 * Binds a MediaItem to an image view and switches the system UI between immersive and stable
 * layout flags. setImmersive records the mode and applies immersive flags when it turns on.
 * restoreSystemUi reapplies the stable layout flags only while immersive is set.
 */
package media.gallery;

import android.view.View;
import android.widget.ImageView;

import app.inject.ServiceHelper;
import com.code.domain.app.model.MediaType;
import kotlin.jvm.internal.Intrinsics;
import viewholder.BaseViewHolder;

public final class MediaViewHolder extends BaseViewHolder implements ActionHost {
    public static final int VIEW_TYPE = 0;
    public boolean immersive;
    public final ImageView imageView;

    public MediaViewHolder(View view, ImageView imageView) {
        super(view);
        this.imageView = imageView;
    }

    @Override // viewholder.BaseViewHolder
    public final void bind(int position, Object item) {
        // The null check runs before the cast, so a null item fails here; a non-MediaItem throws
        // ClassCastException.
        Intrinsics.checkNotNullParameter(item, "image");
        MediaItem mediaItem = (MediaItem) item;
        // Video items hide the image view with View.GONE; all others show it with View.VISIBLE and
        // pass the path to ServiceHelper.ActionService.
        if (mediaItem.type == MediaType.VIDEO) {
            this.imageView.setVisibility(8);
        } else {
            this.imageView.setVisibility(0);
            ServiceHelper.ActionService(this.imageView, mediaItem.path);
        }
    }

    @Override
    public final void restoreSystemUi() {
        if (this.immersive) {
            View view = this.imageView;
            Intrinsics.checkNotNullParameter(view, "view");
            // 768 combines the layout-stable and layout-hide-navigation flags, which keeps the
            // layout fixed without hiding the bars.
            view.setSystemUiVisibility(768);
        }
    }

    @Override
    public final void setImmersive(boolean immersive) {
        // A call with the current value does nothing. Switching to false only updates the field
        // and leaves the system UI flags as they were.
        if (this.immersive == immersive) {
            return;
        }
        this.immersive = immersive;
        if (immersive) {
            View view = this.imageView;
            Intrinsics.checkNotNullParameter(view, "view");
            // 7942 is the two layout flags from restoreSystemUi plus fullscreen, hide-navigation,
            // layout-fullscreen, immersive and immersive-sticky.
            view.setSystemUiVisibility(7942);
        }
    }
}
