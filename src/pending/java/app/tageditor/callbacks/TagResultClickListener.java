/*
 * Handles item clicks in lists of tag results for the tag editor fragment. The action given at
 * construction chooses between showing a bottom sheet of options and going straight to the
 * fragment's apply options. Both paths ignore items that are not TagResult. The class also loads a
 * media item's image into an image view from its path, but only while the fragment is attached to
 * an activity.
 */
package app.tageditor.callbacks;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import adapter.ItemAdapter;
import adapter.OnItemClickListener;
import app.dalvilor.batch.TagProgressHandler;
import com.code.app.sheetview.SheetView;
import com.code.app.view.main.tageditor.MediaInfoEditorFragment;
import com.code.domain.app.model.TagResult;
import media.gallery.MediaItem;
import media.gallery.MediaViewHolder;
import app.inject.ServiceHelper;
import app.media.util.AppDirectories;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

public final class TagResultClickListener implements OnItemClickListener {
    /**
     * 0 opens the options sheet; any other value goes straight to the fragment's apply options.
     */
    public final int action;
    public final MediaInfoEditorFragment fragment;

    public TagResultClickListener(MediaInfoEditorFragment mediaInfoEditorFragment, int action) {
        this.action = action;
        this.fragment = mediaInfoEditorFragment;
    }

    /**
     * Expects obj to be a MediaItem, since the cast fails for any other type; the load is skipped
     * when the fragment has no activity.
     */
    public final void loadCoverImage(ImageView imageView, Object obj) {
        MediaItem mediaItem = (MediaItem) obj;
        int defaultIndex = MediaInfoEditorFragment.defaultIndex;
        Fragment hostFragment = this.fragment;
        Intrinsics.checkNotNullParameter(hostFragment, "this$0");
        if (hostFragment.getActivity() != null) {
            int viewType = MediaViewHolder.VIEW_TYPE;
            Intrinsics.checkNotNull(imageView);
            ServiceHelper.loadImage(imageView, mediaItem.path);
        }
    }

    @Override // adapter.OnItemClickListener
    public final void onItemClick(ItemAdapter adapter, int position) {
        switch (action) {
            case 0: {
                int defaultIndex = MediaInfoEditorFragment.defaultIndex;
                MediaInfoEditorFragment fragment = this.fragment;
                fragment.getClass();
                // Items that are not TagResult, null included, leave tagResult null and the click
                // is ignored.
                Object item = adapter.getItem(position);
                TagResult tagResult;
                if (item instanceof TagResult) {
                    tagResult = (TagResult) item;
                } else {
                    tagResult = null;
                }
                if (tagResult != null) {
                    int noValue = SheetView.NO_VALUE;
                    // requireActivity throws if the fragment is detached, unlike the getActivity
                    // check in loadCoverImage.
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    SheetView sheetView = AppDirectories.inflateSheetView(requireActivity);
                    SheetView.setMessageRes(sheetView, R.string.message_select_apply_tag_options, false);
                    // The view-cover button receives the clicked position, while the export and
                    // apply-cover buttons receive the tag result itself through
                    // TagEditorClickHandler actions 0 and 1.
                    SheetView.addButtonRes(sheetView, R.string.action_view_cover_slide, R.drawable.ic_fullscreen_black_24dp, false, null, new TagProgressHandler(fragment, position, 1));
                    SheetView.addButtonRes(sheetView, R.string.action_export_artwork, R.drawable.ic_save_black_24dp, false, null, new TagEditorClickHandler(fragment, tagResult, 0));
                    SheetView.addButtonRes(sheetView, R.string.action_apply_tag_cover, R.drawable.ic_image_black_24dp, false, null, new TagEditorClickHandler(fragment, tagResult, 1));
                    sheetView.addSpace(16.0f);
                    sheetView.showSheet(null);
                    return;
                }
                return;
            }
            default: {
                TagResult tagResult = null;
                int defaultIndex = MediaInfoEditorFragment.defaultIndex;
                MediaInfoEditorFragment fragment = this.fragment;
                fragment.getClass();
                Object item = adapter.getItem(position);
                if (item instanceof TagResult) {
                    tagResult = (TagResult) item;
                }
                if (tagResult != null) {
                    // Skips the sheet and shows the fragment's apply options for the selected
                    // result.
                    fragment.showApplyOptions(tagResult);
                    return;
                }
                return;
            }
        }
    }
}
