/*
 * Builds a gallery view holder around each photo view it is given and records that holder in the
 * fragment's media selection list. The photo view is wrapped in the gallery item layout before the
 * holder is returned.
 */
package app.tageditor.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.code.app.view.main.tageditor.MediaInfoEditorFragment;

import java.util.ArrayList;

import media.gallery.MediaSelection;
import media.gallery.MediaViewHolder;
import photos.HolderFactory;
import photos.PhotoHolder;
import photoview.PhotoItemView;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryHolderFactory implements HolderFactory {
    public final MediaInfoEditorFragment fragment;

    public GalleryHolderFactory(MediaInfoEditorFragment mediaInfoEditorFragment) {
        this.fragment = mediaInfoEditorFragment;
    }

    @Override // photos.HolderFactory
    public final PhotoHolder createHolder(PhotoItemView photoView) {
        int defaultIndex = MediaInfoEditorFragment.defaultIndex;
        MediaInfoEditorFragment mediaInfoEditorFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mediaInfoEditorFragment, "this$0");
        int viewType = MediaViewHolder.VIEW_TYPE;
        MediaSelection mediaSelection = mediaInfoEditorFragment.holder;
        Intrinsics.checkNotNullParameter(mediaSelection, "visibilityManager");
        // The layout is inflated without a parent and the photo view goes into its photoContainer
        // frame, so per Android's addView the photo view must not already have a parent.
        View inflate = LayoutInflater.from(photoView.getContext()).inflate(R.layout.list_item_gallery, null);
        ((FrameLayout) inflate.findViewById(R.id.photoContainer)).addView(photoView);
        MediaViewHolder mediaViewHolder = new MediaViewHolder(inflate, photoView);
        ArrayList arrayList = mediaSelection.items;
        // The holder is added only if the list holds no equal one, which keeps the selection list
        // free of duplicates.
        if (arrayList.indexOf(mediaViewHolder) == -1) {
            arrayList.add(mediaViewHolder);
        }
        return mediaViewHolder;
    }
}
