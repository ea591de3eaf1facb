/*
 * Routes clicks on the tag editor screen to the MediaInfoEditorFragment held here, and the integer
 * action fixed at construction picks the branch of onClick. The branches read the fragment's view
 * model, editorContentBinding, navigator, pendingCallback cover viewer and coverAdapter. They
 * return quietly when an optional piece such as the activity or the viewer is null. An unset
 * binding or navigator throws through Intrinsics instead. Several branches build further
 * MediaEditorListener callbacks, with actions 10 to 13, and pass them the fragment, binding them
 * to sheet buttons or to the lyric editor.
 */
package app.tageditor.callbacks;

import android.text.Editable;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import adapter.ItemAdapter;
import app.databinding.TagEditBindingBase;
import com.code.app.sheetview.SheetView;
import com.code.app.view.main.lyriceditor.LyricViewerFragment;
import com.code.app.view.main.tageditor.MediaInfoEditorFragment;
import com.code.domain.app.model.MediaData;
import com.code.domain.app.model.TagResult;
import coverviewer.CoverViewer;
import app.inject.ServiceHelper;
import app.billing.flow.LyricEditorLambda;
import app.media2.MediaActions;
import mediaviewer.MediaViewerView;
import app.ui.list.FragmentNavigator;
import app.media.util.AppDirectories;
import text.StringUtils;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

public final class EditorClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 9 each have a case, and any other value falls to the
     * default, which closes the cover viewer.
     */
    public final int action;
    /**
     * Host fragment that every branch acts on and whose state the branches read.
     */
    public final MediaInfoEditorFragment fragment;

    public EditorClickListener(MediaInfoEditorFragment mediaInfoEditorFragment, int action) {
        this.action = action;
        this.fragment = mediaInfoEditorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                int defaultIndex = MediaInfoEditorFragment.defaultIndex;
                MediaInfoEditorFragment fragment = this.fragment;
                // Acts only when the view model's tagResult yields a result; with none the click
                // does nothing.
                TagResult tagResult = (TagResult) fragment.getMediaEditViewModel().tagResult.d();
                if (tagResult != null) {
                    fragment.showApplyOptions(tagResult);
                    return;
                }
                return;
            }
            case 1: {
                int defaultIndex = MediaInfoEditorFragment.defaultIndex;
                MediaInfoEditorFragment fragment = this.fragment;
                MediaData mediaData = fragment.getMediaEditViewModel().mediaData;
                // This match picks the editor: when it is false, the lyric viewer opens as an
                // overlay seeded with the current lyrics text; otherwise the lyric editor is
                // opened through MediaActions with the navigator.
                if (!StringUtils.matches("tag", "lyrics", false)) {
                    TagEditBindingBase tagEditBindingBase = fragment.editorContentBinding;
                    if (tagEditBindingBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editorContentViewBinding");
                        throw null;
                    }
                    Editable text = tagEditBindingBase.lyricsInput.getText();
                    String str;
                    if (text == null || (str = text.toString()) == null) {
                        str = "";
                    }
                    // The hint text counts as no lyrics
                    String lyricText = Intrinsics.areEqual(str, fragment.getString(R.string.hint_lyric_click_edit)) ? "" : str;
                    // The navigator must be initialized even on this path, though only its
                    // presence is checked here; an uninitialized one throws before anything opens.
                    if (fragment.navigator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navigator");
                        throw null;
                    }
                    // MediaEditorListener action 13 is handed to LyricEditorLambda together with
                    // the lyrics text, the media data and the fragment.
                    MediaEditorListener resultListener = new MediaEditorListener(fragment, 13);
                    FragmentActivity activity = fragment.getActivity();
                    // A detached fragment or a missing fragment manager skips opening the overlay
                    // without any error.
                    if (activity != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            FragmentNavigator.showOverlayFragment(fragmentManager,
                                    ServiceHelper.createFragment(LyricViewerFragment.class, fragmentManager).build(),
                                    new LyricEditorLambda(lyricText, false, mediaData, fragment, resultListener));
                        }
                    }
                } else {
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    FragmentNavigator fragmentNavigator = fragment.navigator;
                    if (fragmentNavigator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navigator");
                        throw null;
                    }
                    MediaActions.openLyricEditor(requireActivity, fragmentNavigator, mediaData, null);
                }
                return;
            }
            case 2: {
                int defaultIndex = MediaInfoEditorFragment.defaultIndex;
                MediaInfoEditorFragment fragment = this.fragment;
                // Nothing is shown when the fragment has no activity.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    MediaData mediaData = fragment.getMediaEditViewModel().mediaData;
                    int noValue = SheetView.NO_VALUE;
                    SheetView sheetView = AppDirectories.inflateSheetView(activity);
                    sheetView.setMessage("", false, null, null, null);
                    // Set image and download image are offered every time this sheet opens, bound
                    // to MediaEditorListener actions 11 and 12.
                    SheetView.addButtonRes(sheetView, R.string.action_set_image, R.drawable.ic_image_black_24dp, false, null, new MediaEditorListener(fragment, 11));
                    SheetView.addButtonRes(sheetView, R.string.action_download_image, R.drawable.ic_file_download_black_24dp, false, null, new MediaEditorListener(fragment, 12));
                    // Remove image, action 10, appears only when media data exists and already has
                    // a cover image.
                    if ((mediaData != null ? mediaData.getCoverImage() : null) != null) {
                        SheetView.addButtonRes(sheetView, R.string.action_remove_image, R.drawable.ic_remove_circle_black_24dp, false, null, new MediaEditorListener(fragment, 10));
                    }
                    sheetView.addSpace(16.0f);
                    sheetView.showSheet(null);
                    return;
                }
                return;
            }
            case 3: {
                int defaultIndex = MediaInfoEditorFragment.defaultIndex;
                // Cases 3 and 4 behave the same and only toggle the app bar.
                this.fragment.toggleAppBar();
                return;
            }
            case 4: {
                int defaultIndex = MediaInfoEditorFragment.defaultIndex;
                this.fragment.toggleAppBar();
                return;
            }
            case 5: {
                MediaInfoEditorFragment fragment = this.fragment;
                TagEditBindingBase tagEditBindingBase = fragment.editorContentBinding;
                if (tagEditBindingBase != null) {
                    // The lyrics and details sections are both toggled in the same click, and the
                    // binding must be set at each read or the click throws.
                    tagEditBindingBase.lyricsExpandable.toggle();
                    TagEditBindingBase tagEditBindingBase2 = fragment.editorContentBinding;
                    if (tagEditBindingBase2 != null) {
                        tagEditBindingBase2.detailsExpandable.toggle();
                        TagEditBindingBase tagEditBindingBase3 = fragment.editorContentBinding;
                        if (tagEditBindingBase3 != null) {
                            // The delete button is mirrored vertically with scaleY -1 while lyrics
                            // are collapsed and shown upright at 1 when they are expanded, so its
                            // icon follows the section state.
                            float scale = -1.0f;
                            if (tagEditBindingBase3.lyricsExpandable.isExpanded()) {
                                scale = 1.0f;
                            }
                            tagEditBindingBase3.deleteButton.setScaleY(scale);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("editorContentViewBinding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("editorContentViewBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("editorContentViewBinding");
                throw null;
            }
            case 6: {
                int defaultIndex = MediaInfoEditorFragment.defaultIndex;
                MediaInfoEditorFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNull(view);
                fragment.toggleAppBar();
                TagEditBindingBase tagEditBindingBase = fragment.editorContentBinding;
                if (tagEditBindingBase != null) {
                    int top = tagEditBindingBase.discLabel.getTop();
                    NestedScrollView nestedScrollView = tagEditBindingBase.scrollView;
                    // The arguments are the offsets from the current scroll position to x 0 and to
                    // the disc label's top; with scrollY 300 and a top of 120, the vertical offset
                    // is -180.
                    nestedScrollView.o(0 - nestedScrollView.getScrollX(), top - nestedScrollView.getScrollY(), false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("editorContentViewBinding");
                throw null;
            }
            case 7:
                // Cases 7 and 8 both run the fragment's best-match search.
                MediaInfoEditorFragment.access$searchBestMatch(this.fragment);
                return;
            case 8:
                MediaInfoEditorFragment.access$searchBestMatch(this.fragment);
                return;
            case 9: {
                int defaultIndex = MediaInfoEditorFragment.defaultIndex;
                MediaInfoEditorFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CoverViewer coverViewer = fragment.pendingCallback;
                if (coverViewer != null) {
                    // The position shown in the cover viewer is used as the adapter position of
                    // the tag result whose cover gets downloaded.
                    int currentPosition = ((MediaViewerView) ((com.bumptech.glide.m_2) coverViewer.viewer).S).getCurrentPosition$mediaviewer_release();
                    ItemAdapter coverAdapter = fragment.coverAdapter;
                    if (coverAdapter != null) {
                        TagResult tagResult = (TagResult) coverAdapter.getItem(currentPosition);
                        if (tagResult != null) {
                            CoverViewer coverViewer2 = fragment.pendingCallback;
                            // The viewer is closed before the download starts; a missing viewer,
                            // adapter or item ends the click with no action.
                            if (coverViewer2 != null) {
                                ((MediaViewerView) ((com.bumptech.glide.m_2) coverViewer2.viewer).S).close();
                            }
                            fragment.downloadCoverImage(tagResult);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                int defaultIndex = MediaInfoEditorFragment.defaultIndex;
                MediaInfoEditorFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CoverViewer coverViewer = fragment.pendingCallback;
                // Closes the cover viewer only if one is pending; otherwise the click is ignored.
                if (coverViewer != null) {
                    ((MediaViewerView) ((com.bumptech.glide.m_2) coverViewer.viewer).S).close();
                    return;
                }
                return;
            }
        }
    }
}
