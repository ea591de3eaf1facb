// Not-built remainder of the merged class app.dalvilor.batch.TagProgressHandler: kind 0 (batch tagging
// progress of FileListViewModel) is in src/main/java/app/dalvilor/batch/TagProgressHandler.kt; the other kind
// (the full-screen cover viewer of MediaInfoEditorFragment) needs classes of the tag-editor area not in the build yet.
package app.dalvilor.batch

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.n0_2
import binding.OverlayBinding
import com.code.app.view.main.dalvilor.FileListViewModel
import com.code.app.view.main.tageditor.MediaInfoEditorFragment
import com.code.domain.app.model.MediaData
import com.code.domain.app.model.TagResult
import coverviewer.CoverPageListener
import app.tageditor.callbacks.EditorClickListener
import app.tageditor.callbacks.GalleryHolderFactory
import app.tageditor.callbacks.TagResultClickListener
import event.AppEvent
import event.ErrorEvent
import event.Success
import event.TagSaveProgress
import media.gallery.MediaItem
import imageviewer.ImageViewerBuilder
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import lookup.ViewLookup
import viewerconfig.ViewerConfig
import viewerdialog.ViewerDialog

/**
 * Every kind runs the else branch here. target must be a MediaInfoEditorFragment, and index is the
 * position of the cover to show first in a full-screen image viewer.
 */
class TagProgressHandler(
    private val target: Any?,
    private val index: Int,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Collects cover images from the fragment's covers adapter and builds an overlay with
     * set-cover, close and title views. It then configures an ImageViewerBuilder and shows it,
     * dismissing any viewer held in pendingCallback first.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            else -> {
                val tagEditFragment: MediaInfoEditorFragment = this.target as MediaInfoEditorFragment

                val view: View? = (this.target as MediaInfoEditorFragment).getView()

                val coverImages = ArrayList<MediaItem>()

                var missingId: Int

                // If covers is null, nothing is collected and the method returns Unit without
                // showing a viewer.
                val covers = tagEditFragment.covers
                if (covers != null) {
                    val size = covers.getItemCount()

                    var i = 0
                    // Items that are null or have no coverImage are skipped, so positions in
                    // coverImages can differ from adapter positions; for example, adapter items
                    // [A, none, B] yield coverImages [A, B].
                    while (i < size) {
                        val cover = covers.getItem(i) as TagResult?

                        if (cover != null) {
                            val coverImage = cover.coverImage

                            if (coverImage != null) {
                                coverImages.add(MediaItem(coverImage))
                            }
                        }

                        i++
                    }
                }

                // With no cover images nothing is inflated or shown.
                if (coverImages.isNotEmpty()) {
                    val tagResultClickListener = TagResultClickListener(tagEditFragment, 2)

                    val holderFactory = GalleryHolderFactory(tagEditFragment)
                    val inflater = tagEditFragment.getLayoutInflater()
                    // The overlay is inflated with no parent and attachToRoot false, so layout
                    // params from the XML root are not applied.
                    val overlayRoot = inflater.inflate(R.layout.layout_media_item_overlay, null as ViewGroup?, false)

                    run {
                        // missingId is set before each lookup, so if that view is absent the
                        // exception below names it.
                        missingId = R.id.btnSetCover

                        val button = ViewLookup.findChildViewById(R.id.btnSetCover, overlayRoot) as Button?

                        if (button != null) {
                            missingId = R.id.ibClose

                            val imageButton = ViewLookup.findChildViewById(R.id.ibClose, overlayRoot) as ImageButton?

                            if (imageButton != null) {
                                missingId = R.id.tvTitle

                                val textView = ViewLookup.findChildViewById(R.id.tvTitle, overlayRoot) as TextView?

                                if (textView != null) {
                                    // The binding is built only when all three views exist; a null
                                    // at any step falls through to the throw below.
                                    val overlayBinding = OverlayBinding(overlayRoot as ConstraintLayout, button, imageButton, textView, 6)

                                    (overlayBinding.actionView as Button).setOnClickListener(EditorClickListener(tagEditFragment, 9))
                                    (overlayBinding.closeView as ImageButton).setOnClickListener(EditorClickListener(tagEditFragment, 10))
                                    (overlayBinding.titleView as TextView).setText((coverImages[index] as MediaItem).title)

                                    // The viewer is themed with the full-screen alert style around
                                    // the fragment's activity.
                                    val builder = ImageViewerBuilder(ContextThemeWrapper(tagEditFragment.getActivity(), R.style.AppTheme_Alert_FullScreen), coverImages, tagResultClickListener, holderFactory)
                                    val layout = overlayBinding.getRoot()
                                    val config = (builder.config as ViewerConfig)

                                    config.overlayView = layout
                                    // startPosition and the title set above both use index, so the
                                    // first page matches its title.
                                    config.startPosition = index
                                    config.hideStatusBar = true
                                    // Page changes go to CoverPageListener, which receives the
                                    // same list and overlay binding.
                                    config.imageChangeListener = CoverPageListener(0, coverImages, overlayBinding, tagEditFragment)
                                    config.dismissListener = TagResultClickListener(tagEditFragment, 3)

                                    if (view != null) {
                                        // The fragment's ivThumb, when present, becomes the
                                        // transition image; without a view or that ImageView the
                                        // option stays unset.
                                        val iv = view.findViewById<ImageView>(R.id.ivThumb)
                                        if (iv != null) {
                                            config.transitionImageView = iv
                                        }
                                    }

                                    try {
                                        // A viewer already held in pendingCallback is dismissed
                                        // before the new one is shown and stored, so this path
                                        // keeps at most one open.
                                        val previousViewer = tagEditFragment.pendingCallback
                                        if (previousViewer != null) {
                                            ((previousViewer.dialogHolder as com.bumptech.glide.m_2).S as ViewerDialog).dismiss()
                                        }

                                        // Throwables from dismissing or showing are caught; if
                                        // show does not return, pendingCallback keeps its old
                                        // value.
                                        tagEditFragment.pendingCallback = builder.show()

                                    } catch (e: Throwable) {
                                        n0_2.r()
                                    }

                                    // Returning here skips the throw below.
                                    return Unit
                                }
                            }
                        }
                    }

                    // Reached only when one of the three overlay views is absent; getResourceName
                    // gives the name of the ID stored in missingId.
                    val resourceName = overlayRoot.getResources().getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
                }

                return Unit
            }
        }
    }

}
