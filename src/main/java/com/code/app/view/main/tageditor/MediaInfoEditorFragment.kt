/*
 * Runs a tag-editing screen for one song or a batch of songs held in a fragment-scoped
 * MediaEditorViewModel. The view model's mediaLoaded flag triggers setupViews, which swaps the
 * loading spinner for the editor form, builds the cover and match lists and wires the buttons.
 * Edits stay in the form's text fields until a save: hasUnsavedChanges compares them with the
 * loaded MediaData, and saveTags copies them into a copy of the current media, then asks for
 * storage access before handing it to the view model. Online search results arrive as LiveData and
 * can fill the form or download artwork. A picked and cropped image also ends in applyArtwork. The
 * size of mediaList decides between single and batch behavior throughout.
 */
package com.code.app.view.main.tageditor

import adapter.BindingListAdapter
import app.ads.AdManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Parcelable
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media2.LibraryViewModel
import app.media2.MediaActions
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.code.app.view.base.BaseDataBindingFragment
import com.code.app.view.main.MainActivity
import com.code.domain.app.model.MediaData
import com.code.domain.app.model.TagResult
import com.google.android.material.textfield.TextInputEditText
import databinding.FragmentMediaEditBinding
import databinding.LayoutMediaEditorContentBinding
import inject.TopicsRequest
import app.tageditor.callbacks.EditorFragmentHolder
import app.tageditor.callbacks.ImageDownloadCallback
import app.tageditor.callbacks.MediaEditorViewModel
import dialogs.DialogHelper
import androidx.lifecycle.viewModelScope
import promotion.ImageBinder
import image.ImageSource
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import nativeads.NativeAdConfig
import app.ui.list.FragmentNavigator
import app.permission.StorageAccessHolder
import reorder.FieldsReorderDialog
import settings.EditorSettings
import app.tageditor.callbacks.TagEditorClickHandler
import app.tageditor.callbacks.downloadArtwork
import kotlinx.coroutines.launch
import repository.ActionRepository
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import toast.Toaster as ToastCompat
import app.media.util.AppDirectories
import com.code.app.sheetview.SheetView
import util.AppUtils

/**
 * Fills in the hooks of BaseDataBindingFragment (content view, toolbar, observers, back and menu
 * handling). initData, loadData and reloadData stay empty because all content arrives through the
 * view model's LiveData observed in observeViewModel.
 */
class MediaInfoEditorFragment : BaseDataBindingFragment() {

    @Inject
    lateinit var navigator: FragmentNavigator

    /**
     * Wrapped in TopicsRequest, so the AdManager is fetched with get() at each use: the banner in
     * onResume, the interstitial in onDestroy and the match list's native ads.
     */
    @Inject
    lateinit var adManager: TopicsRequest<AdManager>

    /** The app-level navigator helper the fragment injector sets (AppComponent.createAppHelper). */
    lateinit var appNavigator: FragmentNavigator

    /**
     * Generic binding over the editor content root, created in setupViews. It stays null until
     * then, so every use goes through ?. and a media or tag update that arrives before loading
     * only reaches the outer binding.
     */
    private var editorBinding: ViewDataBinding? = null
    /**
     * Both bindings are lateinit and filled in createContentView, so they must not be touched
     * before the content view is created.
     */
    private lateinit var viewBinding: FragmentMediaEditBinding
    /**
     * Its root is not on screen until setupViews adds it to contentContainer, although its views
     * can be read and written before that.
     */
    private lateinit var editorContentBinding: LayoutMediaEditorContentBinding

    /**
     * Both adapters are null until setupViews runs, and the observers use ?., so results that come
     * before the form is built are dropped.
     */
    private var coverAdapter: BindingListAdapter? = null
    private var matchAdapter: BindingListAdapter? = null
    /**
     * Artwork chosen for a batch edit. It is set by setArtworkPath and shown by updateThumbnail in
     * batch mode, and in batch mode any non-null value alone makes hasUnsavedChanges true.
     */
    private var artworkPath: String? = null
    /**
     * Spinner position treated as unchanged. This class never changes it from 0, so while the
     * spinner is visible, picking any real track counts as an unsaved change.
     */
    private var selectedTrackIndex = 0
    /**
     * Written by saveChanges and read by the saveResult observer: when true, the screen closes
     * after the save completes, as for the Save button of the back-press prompt.
     */
    private var saveAfterFinish = false
    private var pendingCallback: Any? = null

    /**
     * Uses this fragment as the ViewModelProvider owner, so each editor instance has its own
     * MediaEditorViewModel. The lazy delegate asks the factory only on first access.
     */
    private val mediaEditViewModelLazy =
        lazy { ViewModelProvider(this, viewModelFactory())[MediaEditorViewModel::class.java] }

    /**
     * Scoped to the activity and built with the activity's default factory, so it is the same
     * instance other screens of that activity use.
     */
    private val smartTagViewModelLazy =
        activityViewModels<LibraryViewModel> {
            requireActivity().defaultViewModelProviderFactory
        }

    private val holder = EditorFragmentHolder(this)

    /** The activity's library view model, shared with the callbacks. */
    val smartTagViewModel: LibraryViewModel
        get() = smartTagViewModelLazy.value

    val viewModel: MediaEditorViewModel
        get() = mediaEditViewModelLazy.value

    /** Back handling without the unsaved-changes prompt, for the prompt's discard button. */
    private fun superOnBackPressed(): Boolean = super.onBackPressed()

    // ── Element Creation ───────────────────────────

    override fun createContentView(): View {
        // Only viewBinding.root becomes the fragment's view here; the editor content is inflated
        // now but attached later by setupViews.
        viewBinding = FragmentMediaEditBinding.inflate(layoutInflater)
        editorContentBinding = LayoutMediaEditorContentBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setupToolbar() {
        // The toolbar's menu (play, save, reorder fields) goes to onMenuItemClick.
        setupToolbar(viewBinding.toolbar)
    }

    override fun initData() {
        // No op
    }

    override fun loadData() {
        // No op
    }

    override fun reloadData() {
        // No op
    }

    override fun observeViewModel() {
        // Any status change in the shared library model redraws the cover, whatever the new status
        // value is.
        smartTagViewModel.statusLiveData.observe(this) {
            updateThumbnail()
        }

        // Pushes each updated MediaData into both bindings and, in batch mode, refreshes the
        // counter.
        viewModel.mediaUpdate.observe(this) { mediaData ->
            updateMediaData(mediaData)
        }

        viewModel.coverResults.observe(this) { covers ->
            coverAdapter?.submitList(covers)
        }

        // Results replace the list and end the searching state that searchSmartTag started by
        // clearing the spinner and the status text.
        viewModel.matchResults.observe(this) { matches ->
            editorContentBinding.pbRefresh.visibility = View.GONE
            editorContentBinding.tvSmartTagStatus.text = null
            matchAdapter?.submitList(matches)
        }

        // The selected tag goes into the editor binding's variable 10. updateMediaData pushes it
        // again after each media update, so a media refresh does not leave the tag out of date.
        viewModel.selectedTag.observe(this) { tagResult ->
            editorBinding?.apply {
                setVariable(10, tagResult)
                executePendingBindings()
            }
        }

        // Both adapters are emptied, so no earlier covers or matches stay under the no-result
        // message.
        viewModel.searchError.observe(this) {
            editorContentBinding.pbRefresh.visibility = View.GONE
            // No match: the message shows in place of the search status and the earlier results.
            editorContentBinding.tvSmartTagStatus.text = null
            editorContentBinding.layoutResults.visibility = View.GONE
            coverAdapter?.submitList(null)
            matchAdapter?.submitList(null)
            editorContentBinding.tvNoResult.visibility = View.VISIBLE
        }

        // The launcher raises the flag once the media is set; only true sets the screen up.
        viewModel.mediaLoaded.observe(this) { loaded ->
            if (loaded == true) viewModel.currentMedia?.let { mediaData ->
                setupViews(mediaData)
                // The full tags of a single song are read from its file into the form.
                if (isSingleMedia) MediaEditorViewModel.fetchMediaInfo(viewModel, mediaData)
            }
        }

        // Closes the progress dialog from saveChanges. It leaves through the superclass back
        // handling rather than this class's onBackPressed, so the unsaved-changes prompt is not
        // shown again.
        viewModel.saveResult.observe(this) {
            DialogHelper.activeDialog?.cancel()
            if (saveAfterFinish) {
                super.onBackPressed()
            }
        }

        // error.first is passed as the Throwable, whose message is shown under the generic error
        // text; the title resource doubles as the message resource here.
        viewModel.saveError.observe(this) { error ->
            DialogHelper.activeDialog?.cancel()
            showErrorDialog(this, R.string.title_dialog_error, error.first)
        }

        // Uses the same partial clearing as the Clear button.
        viewModel.resetEvent.observe(this) {
            clearFields()
        }
    }

    /**
     * Returns without building anything when there is no activity, or the fragment is detached,
     * being removed or has saved its state. In that case the spinner stays until another loaded
     * event arrives.
     */
    private fun setupViews(mediaData: MediaData) {
        if (activity == null || isDetached ||
            isRemoving || isStateSaved
        ) {
            return
        }

        viewBinding.progressBar.visibility = View.GONE
        // contentContainer is emptied first, so a second call can add the content root again
        // without it still having a parent.
        viewBinding.contentContainer.removeAllViews()
        viewBinding.contentContainer.addView(editorContentBinding.root)
        // A second, generic binding over the same root, used only for setVariable calls with
        // numeric ids.
        editorBinding = DataBindingUtil.bind<ViewDataBinding>(editorContentBinding.root)

        // Tapping a cover downloads its image as artwork, the same path as the cover-only option
        // in the apply sheet.
        coverAdapter = BindingListAdapter(
            editorContentBinding.rvCovers,
            R.layout.list_item_smart_tag_cover,
            6
        ).apply {
            onItemClick = { tagResult ->
                downloadCoverImage(tagResult)
            }
        }

        // Tapping a match opens the sheet with the ways to apply it.
        matchAdapter = BindingListAdapter(
            editorContentBinding.rvMatches,
            R.layout.list_item_smart_tag_match,
            6
        ).apply {
            onItemClick = { tagResult ->
                showApplyOptions(tagResult)
            }
            adHelper = NativeAdConfig(adManager.get()).apply {
                adPos = 3
                adStartPos = 7
                useAdPlaceHolder = true
            }
        }

        // Covers scroll in one horizontal row.
        editorContentBinding.rvCovers.layoutManager =
            LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )

        // Single mode shows the song's title and artist. Batch mode shows a counter and prefills
        // the search box from the current media, e.g. title "Intro" and artist "Band" give "Intro
        // Band", while a null or empty artist gives just "Intro". Only batch mode builds the track
        // spinner and opens the collapsible section.
        if (isSingleMedia) {
            viewBinding.toolbar.setTitle(mediaData.title)
            viewBinding.tvSubtitle.text = mediaData.artist
        } else {
            viewBinding.toolbar.setTitle(getString(R.string.action_edit_at_once))
            val count =
                viewModel.mediaList.size
            val counterText = getString(
                R.string.message_edit_at_once_counter,
                count
            )
            viewBinding.tvSubtitle.text = counterText

            val providedInfo = mediaData.title +
                (if (mediaData.artist.isNullOrEmpty()) "" else " ${mediaData.artist}")

            editorContentBinding.etSearchQuery.setText(providedInfo)

            setupTrackSpinner()
            expandAppBar()
        }

        updateThumbnail()

        // In single mode the toolbar title follows the title field, and goes back to the stored
        // title when the field is emptied.
        editorContentBinding.etTitle.doAfterTextChanged { text ->
            if (isSingleMedia) {
                viewBinding.toolbar.setTitle(
                    if (text.isNullOrEmpty()) mediaData.title else text.toString()
                )
            }
        }

        // The subtitle follows the artist field in the same way, falling back to the stored
        // artist.
        editorContentBinding.etArtist.doAfterTextChanged { text ->
            if (isSingleMedia) {
                viewBinding.tvSubtitle.text =
                    if (text.isNullOrEmpty()) mediaData.artist else text.toString()
            }
        }

        // Only text equal to the hint string is cleared, so lyrics already typed stay on a tap.
        editorContentBinding.etLyric.setOnClickListener {
            // The lyric field shows a hint text until it is edited
            if (editorContentBinding.etLyric.text?.toString() ==
                getString(R.string.hint_lyric_click_edit)
            ) {
                editorContentBinding.etLyric.setText(null)
            }
        }

        // The cover and the pick button both open the image chooser under request code 200, which
        // onActivityResult sends on to the cropper.
        viewBinding.ivCover.setOnClickListener {
            startActivityForResult(
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                200
            )
        }

        editorContentBinding.btnCollapse.setOnClickListener {
            toggleAppBar()
        }

        editorContentBinding.ivExpand.setOnClickListener {
            expandAppBar()
        }

        editorContentBinding.btnSmartTag.setOnClickListener {
            searchSmartTag()
        }

        editorContentBinding.btnClear.setOnClickListener {
            clearFields()
        }

        editorContentBinding.btnPickImage.setOnClickListener {
            startActivityForResult(
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                200
            )
        }

        editorContentBinding.layoutHeader.setOnClickListener {
            toggleAppBar()
        }

        // The bottom Save button does nothing when there is nothing to save, while the toolbar
        // save shows a toast in that case.
        editorContentBinding.btnSave.setOnClickListener {
            if (hasUnsavedChanges()) {
                saveChanges(false)
            }
        }

        // Done last, so the fields are put into the saved order before the user sees the form.
        reorderFieldLayouts()
    }

    override fun onPause() {
        super.onPause()
        // The banner is hidden while paused and shown again with the current AdManager in
        // onResume.
        viewBinding.adView.setAdVisible(false)
    }

    override fun onResume() {
        // Set before super.onResume and cleared only in onDestroy, so it stays true while the
        // screen is paused as well.
        MediaActions.lyricFlagA = true
        super.onResume()
        val ad = adManager.get()
        viewBinding.adView.showAd(ad)
    }

    override fun onDestroy() {
        // The interstitial is requested only while an activity is still attached, before
        // super.onDestroy runs.
        MediaActions.lyricFlagA = false
        activity?.let { act ->
            adManager.get().showInterstitial(
                // The app config's ad frequency (adSeed) is not in the build's AppConfig; 0 makes
                // showInterstitial use its default of one in three.
                0,
                act
            )
        }
        super.onDestroy()
    }

    // ── Listener ───────────────────────────

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        // Without a context nothing is handled, not even results meant for the superclass.
        val ctx = context ?: return

        if (requestCode == 200 &&
            resultCode == Activity.RESULT_OK
        ) {
            // A successful pick is turned into a URI by AppUtils and goes straight to startCrop.
            val imageUri = AppUtils.getPickImageResultUri(
                ctx, intent
            )
            startCrop(imageUri)
        } else if (requestCode == 203) {
            // The cropper's result object is read from the intent extra with a safe cast, so a
            // missing or different extra gives null.
            val tempResult =
                intent?.getParcelableExtra<Parcelable>(
                    "CROP_IMAGE_EXTRA_RESULT"
                ) as? CropImage.ActivityResult

            // Only RESULT_OK with a result object goes on. Result code 204 shows the crop error
            // dialog, and any other result, such as a cancel, is ignored.
            if (resultCode == Activity.RESULT_OK &&
                tempResult != null
            ) {
                var croppedImage: String? = null
                tempResult.uriContent?.let { uri ->
                    val path = uri.path

                    if (path != null && path.startsWith("file://")) {
                        croppedImage = uri.path
                    } else {
                        // Other URIs are copied into the app cache so that applyArtwork gets a
                        // file path. The extension comes from the MIME type, and an unknown type
                        // gives an empty extension, so the name ends in a bare dot, as in
                        // temp_file_<timestamp>.
                        var fileExt: String? =
                            ctx.contentResolver.getType(uri)
                        val pairExt =
                            MimeTypeMap.getSingleton()
                        fileExt = pairExt.getExtensionFromMimeType(fileExt) ?: ""
                        val timeStamp =
                            SimpleDateFormat(
                                "yyyyMMdd_HHmmss", Locale.getDefault()
                            ).format(Date())
                        val fileName =
                            "temp_file_${timeStamp}.$fileExt"
                        val eFile =
                            File(ctx.cacheDir, fileName)
                        eFile.createNewFile()

                        var inputStream: InputStream? = null
                        var outputStream: FileOutputStream? = null

                        // The copy runs in 8 KiB chunks until read returns 0 or -1. Errors are
                        // printed, not rethrown, and both streams are closed in finally; the cache
                        // file's path is used afterwards whether or not the copy succeeded.
                        try {
                            outputStream =
                                FileOutputStream(eFile)
                            inputStream =
                                ctx.contentResolver.openInputStream(uri)

                            inputStream?.let {
                                val bufferSize = 8 * 1024
                                val buffers =
                                    ByteArray(bufferSize)
                                var len: Int
                                while (it.read(buffers).also { read -> len = read } > 0) {
                                    outputStream.write(buffers, 0, len)
                                }
                            }
                            outputStream.flush()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        } finally {
                            inputStream?.close()
                            outputStream?.close()
                        }

                        croppedImage = eFile.path
                    }
                }

                // A result without uriContent leaves croppedImage null, and applyArtwork then does
                // nothing.
                applyArtwork(croppedImage)
            } else if (resultCode == 204) {
                showErrorDialog(
                    this,
                    R.string.error_crop_image,
                    null
                )
            }
        } else {
            super.onActivityResult(
                requestCode, resultCode, intent
            )
        }
    }

    /**
     * The prompt appears only with a live activity and unsaved changes. Returning true keeps the
     * screen open until a button is chosen: Save calls saveChanges(true) so the screen closes once
     * the save succeeds, Edit closes the dialog, and Discard leaves at once.
     */
    override fun onBackPressed(): Boolean {
        val context = activity ?: return super.onBackPressed()

        if (context.isDestroyed || hasUnsavedChanges().not()) {
            return super.onBackPressed()
        }

        val alert = AlertDialog.Builder(
            ContextThemeWrapper(
                context,
                R.style.AppTheme_Alert
            )
        ).run {
            setTitle(R.string.dialog_title_save_changes)
            setMessage(R.string.message_save_edit)
            setPositiveButton(
                R.string.btn_save
            ) { _, _ ->
                saveChanges(true)
            }
            setNegativeButton(
                R.string.btn_edit
            ) { dialog, _ ->
                dialog.dismiss()
            }
            setNeutralButton(
                R.string.btn_discard
            ) { _, _ ->
                super.onBackPressed()
            }
            create()
        }

        alert.show()
        return true
    }

    /**
     * Play and save consume the click; play does nothing when no media is loaded.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_play -> {
                val mediaData = viewModel.currentMedia
                if (mediaData != null) {
                    MediaActions.showPlayerPreview(
                        requireActivity(),
                        mediaData,
                        smartTagViewModel
                    )
                }
                return true
            }

            R.id.action_save -> {
                if (hasUnsavedChanges()) {
                    saveChanges(false)
                } else {
                    activity?.let { act ->
                        ToastCompat.makeText(
                            act,
                            R.string.message_nothing_to_save,
                            0
                        ).show()
                    }
                }
                return true
            }

            // Without an activity this returns false at once; otherwise the dialog is shown and
            // the branch falls through to the final return false, like any unknown item.
            R.id.action_fields_reorder -> {
                val fragmentManager = activity?.supportFragmentManager ?: return false

                // Built through the activity's fragment factory rather than its constructor, so
                // any factory set on that manager creates the dialog.
                val dialog = fragmentManager.fragmentFactory.instantiate(
                    requireContext().classLoader, FieldsReorderDialog::class.java.name
                ) as FieldsReorderDialog
                // Runs after the reorder dialog closes (its arrow or the back key) so the new
                // field order is applied at once: the form is reordered when the dialog is destroyed.
                dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) reorderFieldLayouts()
                })
                dialog.show(fragmentManager, null)
            }
        }
        return false
    }

    // ── Behaviors ───────────────────────────

    @Suppress("NOTHING_TO_INLINE")
    private inline infix fun String?.isChangedFrom(
        other: String?
    ): Boolean {
        // Batch comparison, where an empty field is never a change, so leaving a field blank keeps
        // each song's own value. Example: stored "Rock" with field "" gives false, stored "Rock"
        // with field "Pop" gives true, and stored null with field "Pop" gives true.
        return if (other.isNullOrEmpty().not()) {
            this isValueDifferent other
        } else false
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline infix fun String?.isValueDifferent(
        other: String?
    ): Boolean {
        // Null and empty count as equal; anything else is plain string inequality. Example: null
        // against "" gives false, while "2001" against "2001 " gives true.
        return if (this.isNullOrEmpty() && other.isNullOrEmpty()) false else this != other
    }

    /**
     * A missing or empty value from a search result leaves the field as it is, so a partial match
     * only fills what it has.
     */
    private fun TextInputEditText.setTextIfPresent(
        text: String?
    ) {
        if (text.isNullOrEmpty().not()) setText(text)
    }

    /**
     * Exactly one item means single mode. Every other size, an empty list included, takes the
     * batch branches.
     */
    private val isSingleMedia: Boolean
        get() = viewModel.mediaList.size == 1

    /**
     * Single mode searches with the title and artist fields. Batch mode uses the query box as the
     * title and sends no artist. An empty title only shows a toast and starts no search.
     */
    private fun searchSmartTag() {
        var title = editorContentBinding.etTitle.text?.toString()
        val query = editorContentBinding.etSearchQuery.text?.toString()
        if (!isSingleMedia) {
            title = query
        }
        var artist = editorContentBinding.etArtist.text?.toString()
        if (!isSingleMedia) {
            artist = null
        }

        if (title.isNullOrEmpty()) {
            val messageRes = if (isSingleMedia) {
                R.string.error_smart_tag_title_search_empty
            } else {
                R.string.error_smart_tag_search_empty
            }
            ToastCompat.makeText(
                context ?: ActionRepository.getAppContext(),
                messageRes,
                0
            ).show()
        } else {
            editorContentBinding.layoutSmartTag.visibility = View.VISIBLE
            editorContentBinding.layoutResults.visibility = View.VISIBLE
            editorContentBinding.tvSmartTagStatus.text =
                getString(R.string.message_find_best_match)

            val hostActivity = activity
            val titleView = editorContentBinding.etTitle
            // The keyboard is hidden only when the input method is active and accepting text.
            // Focus is then cleared from the activity two seconds later on the current thread's
            // looper.
            val manager = titleView.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (manager.isAcceptingText && manager.isActive) {
                manager.hideSoftInputFromWindow(
                    titleView.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                Handler().postDelayed({
                    hostActivity?.currentFocus?.clearFocus()
                }, 2000L)
            }

            editorContentBinding.layoutSmartTag.visibility = View.VISIBLE
            editorContentBinding.layoutResults.visibility = View.VISIBLE
            // The progress spinner appears only in single mode; batch mode shows just the status
            // text until results or an error arrive.
            editorContentBinding.pbRefresh.visibility =
                if (!isSingleMedia) View.GONE else View.VISIBLE
            editorContentBinding.tvNoResult.visibility = View.GONE

            // title is known to be non-empty here and is trimmed; the artist, which is null in
            // batch mode, is trimmed only when present.
            viewModel.searchSmartTags(
                title.trim(),
                artist?.trim(),
                true
            )
        }
    }

    /**
     * The arrow is flipped vertically (scaleY -1) while the section is expanded, and restored when
     * it collapses.
     */
    private fun toggleAppBar() {
        editorContentBinding.expandableLayout.toggle()
        editorContentBinding.ivExpand.scaleY =
            if (editorContentBinding.expandableLayout.isExpanded) -1f else 1f
    }

    /**
     * Opens the section and sets the arrow the same way as toggleAppBar; calling it again has no
     * further effect.
     */
    private fun expandAppBar() {
        editorContentBinding.expandableLayout.setExpanded(true)
        editorContentBinding.ivExpand.scaleY =
            if (editorContentBinding.expandableLayout.isExpanded) -1f else 1f
    }

    /**
     * A null title Editable counts as no change. Single mode compares each field with the stored
     * tag using isValueDifferent: the title field is checked against metaTitle, and lyrics count
     * only when the field does not show the hint. Batch mode reports a change when any song
     * differs from a non-empty field, when the visible spinner is off selectedTrackIndex, or when
     * artwork is chosen. Title, track number and lyrics are not compared in batch mode.
     */
    private fun hasUnsavedChanges(): Boolean {
        editorContentBinding.etTitle.text ?: return false

        return if (isSingleMedia) {
            val mediaData =
                viewModel.currentMedia ?: return false

            (mediaData.metaTitle isValueDifferent editorContentBinding.etTitle.text?.toString() ||
                (mediaData.artist isValueDifferent editorContentBinding.etArtist.text?.toString()
                    ) ||
                (mediaData.albumArtist isValueDifferent editorContentBinding.etAlbumArtist.text?.toString()
                    ) ||
                (mediaData.album isValueDifferent editorContentBinding.etAlbum.text?.toString()) ||
                (mediaData.genre isValueDifferent editorContentBinding.etGenre.text?.toString()) ||
                (mediaData.year isValueDifferent editorContentBinding.etYear.text?.toString()) ||
                (mediaData.diskNo isValueDifferent editorContentBinding.etDiskNo.text?.toString()) ||
                (mediaData.trackNo isValueDifferent editorContentBinding.etTrackNo.text?.toString()) ||
                (mediaData.trackTotal isValueDifferent editorContentBinding.etTrackTotal.text?.toString()) ||
                (mediaData.composer isValueDifferent editorContentBinding.etComposer.text?.toString()) ||
                (mediaData.comment isValueDifferent editorContentBinding.etComment.text?.toString()) ||
                (mediaData.copyRight isValueDifferent editorContentBinding.etCopyRight.text?.toString()) ||
                (mediaData.publisher isValueDifferent editorContentBinding.etPublisher.text?.toString()) ||
                (mediaData.encoder isValueDifferent editorContentBinding.etEncoder.text?.toString())) ||
                ((mediaData.lyric isValueDifferent editorContentBinding.etLyric.text?.toString()) &&
                    (editorContentBinding.etLyric.text?.toString() !=
                        getString(R.string.hint_lyric_click_edit)
                        ))
        } else {
            (viewModel.mediaList.any { mediaData ->
                (mediaData.artist isChangedFrom editorContentBinding.etArtist.text?.toString()) ||
                    (mediaData.albumArtist isChangedFrom editorContentBinding.etAlbumArtist.text?.toString()) ||
                    (mediaData.album isChangedFrom editorContentBinding.etAlbum.text?.toString()) ||
                    (mediaData.genre isChangedFrom editorContentBinding.etGenre.text?.toString()) ||
                    (mediaData.year isChangedFrom editorContentBinding.etYear.text?.toString()) ||
                    (mediaData.trackTotal isChangedFrom editorContentBinding.etTrackTotal.text?.toString()) ||
                    (mediaData.diskNo isChangedFrom editorContentBinding.etDiskNo.text?.toString()) ||
                    (mediaData.comment isChangedFrom editorContentBinding.etComment.text?.toString()) ||
                    (mediaData.copyRight isChangedFrom editorContentBinding.etCopyRight.text?.toString()) ||
                    (mediaData.publisher isChangedFrom editorContentBinding.etPublisher.text?.toString()) ||
                    (mediaData.encoder isChangedFrom editorContentBinding.etEncoder.text?.toString()) ||
                    (mediaData.composer isChangedFrom editorContentBinding.etComposer.text?.toString())
            }) ||
                (editorContentBinding.spinnerTracks.visibility == View.VISIBLE &&
                    editorContentBinding.spinnerTracks.selectedItemPosition !=
                    selectedTrackIndex
                    ) ||
                artworkPath != null
        }
    }

    /**
     * Single mode refuses an empty title with a field error and a toast, before any flag is set.
     * The flag is stored in saveAfterFinish for the saveResult observer. The batch progress
     * message gets an empty string as its format argument.
     */
    fun saveChanges(b0: Boolean) {
        val context = activity ?: return

        if (isSingleMedia) {
            val title = editorContentBinding.etTitle.text ?: return
            if (title.toString().isEmpty()) {
                editorContentBinding.etTitle
                    .error = getString(
                    R.string.error_edit_name_empty
                )
                ToastCompat.makeText(
                    context,
                    R.string.error_edit_name_empty,
                    0
                ).show()
                return
            }
        }

        saveAfterFinish = b0

        DialogHelper.showProgressDialog(
            context,
            if (isSingleMedia) {
                context.getString(R.string.message_save_smart_tag)
            } else {
                context.getString(
                    R.string.message_save_smart_tag_multi_media,
                    ""
                )
            },
            true
        ) {
            // Cancelling the progress dialog only dismisses it; the save already under way is not
            // stopped here.
            DialogHelper.activeDialog?.dismiss()
        }

        // Batch mode passes the chosen artwork. Single mode passes null, because applyArtwork has
        // already written a single song's new image.
        saveTags(
            if (isSingleMedia) null else artworkPath,
            popBackStack = false
        )
    }

    /**
     * Fills a copy() of the current media from every field, then starts the write. Without a
     * MainActivity host or current media, nothing is saved and the progress dialog opened by
     * saveChanges stays up.
     */
    private fun saveTags(artwork: String?, popBackStack: Boolean) {
        val mainActivity = activity as? MainActivity ?: return

        val mediaData = viewModel.currentMedia?.copy() ?: return

        // A null title Editable is stored as an empty string, while the other fields keep null.
        mediaData.title = editorContentBinding.etTitle.text?.toString() ?: ""
        // The title field shows and is compared with the title tag (metaTitle), so the saved copy
        // holds the new title there too.
        mediaData.metaTitle = mediaData.title
        mediaData.artist = editorContentBinding.etArtist.text?.toString()
        mediaData.albumArtist = editorContentBinding.etAlbumArtist.text?.toString()
        mediaData.album = editorContentBinding.etAlbum.text?.toString()
        mediaData.genre = editorContentBinding.etGenre.text?.toString()
        mediaData.year = editorContentBinding.etYear.text?.toString()
        mediaData.diskNo = editorContentBinding.etDiskNo.text?.toString()
        mediaData.trackNo = editorContentBinding.etTrackNo.text?.toString()
        mediaData.trackTotal = editorContentBinding.etTrackTotal.text?.toString()
        mediaData.composer = editorContentBinding.etComposer.text?.toString()
        mediaData.comment = editorContentBinding.etComment.text?.toString()
        mediaData.copyRight = editorContentBinding.etCopyRight.text?.toString()
        mediaData.publisher = editorContentBinding.etPublisher.text?.toString()
        mediaData.encoder = editorContentBinding.etEncoder.text?.toString()
        // While the lyric field shows the hint, the copy keeps the lyric it already had.
        if (editorContentBinding.etLyric.text?.toString() !=
            getString(R.string.hint_lyric_click_edit)
        ) {
            mediaData.lyric = editorContentBinding.etLyric.text?.toString()
        }

        // Storage access comes first: openPicker gets the media's url, and the view model save
        // runs in its callback. The same holder is then installed as the activity's
        // activityResultHandler.
        val storageHelper = StorageAccessHolder.get(mainActivity)
        storageHelper.openPicker(
            mainActivity, mediaData.url, null, {}
        ) { _ ->
            viewModel.saveTags(mediaData, artwork, popBackStack)
        }
        mainActivity.activityResultHandler = storageHelper
    }

    /**
     * A null path does nothing. Single mode writes the image at once through storage access and
     * saveTags, which also saves the current field values. Batch mode only keeps the path, shows a
     * toast and redraws the cover, leaving the write to the next save.
     */
    fun applyArtwork(croppedImage: String?) {
        val mainActivity = activity as? MainActivity ?: return

        croppedImage?.let {
            setArtworkPath(croppedImage)
            if (isSingleMedia) {
                val storageHelper = StorageAccessHolder.get(mainActivity)
                val mediaData = viewModel.currentMedia
                if (mediaData != null) {
                    storageHelper.openPicker(
                        mainActivity, mediaData.url, null, null
                    ) { _ ->
                        saveTags(croppedImage, false)
                    }
                }
                mainActivity.activityResultHandler = storageHelper
            } else {
                ToastCompat.makeText(
                    mainActivity,
                    R.string.message_edit_at_once_artwork_selected,
                    1
                ).show()
                updateThumbnail()
            }
        }
    }

    /**
     * Before the new path replaces it, any previous path is passed to downloadArtwork in the view
     * model's scope.
     */
    private fun setArtworkPath(croppedImage: String?) {
        artworkPath?.let {
            viewModel.viewModelScope.launch { downloadArtwork(it) }
        }
        artworkPath = croppedImage
    }

    /**
     * binding is the base class's outer binding. Both bindings get the media and the batch flag as
     * variables 5 and 6, and the editor binding also gets the selected tag again. In batch mode
     * the counter text is refreshed, e.g. after a track is picked in the spinner.
     */
    private fun updateMediaData(mediaData: MediaData) {
        binding.setVariable(5, mediaData)
        binding.setVariable(6, !isSingleMedia)
        binding.executePendingBindings()

        editorBinding?.let { contentBinding ->
            contentBinding.setVariable(5, mediaData)
            viewModel.selectedTag.value?.let { tagResult ->
                contentBinding.setVariable(10, tagResult)
            }
            contentBinding.setVariable(6, !isSingleMedia)
            contentBinding.executePendingBindings()
        }

        if (!isSingleMedia) {
            val count = viewModel.mediaList.size
            val counterText = getString(
                R.string.message_edit_at_once_counter,
                count
            )
            viewBinding.tvSubtitle.text = counterText
        }
    }

    /**
     * Title, track and disc numbers, composer and lyrics are left as they are.
     */
    private fun clearFields() {
        editorContentBinding.apply {
            etArtist.setText(null)
            etAlbumArtist.setText(null)
            etAlbum.setText(null)
            etGenre.setText(null)
            etYear.setText(null)
            etTrackTotal.setText(null)
            etCopyRight.setText(null)
            etPublisher.setText(null)
            etEncoder.setText(null)
            etComment.setText(null)
        }
    }

    /**
     * Only non-empty result values overwrite the form. When artwork is wanted and the result has a
     * cover URL, the download starts under a progress dialog and no save starts here. Otherwise
     * single mode saves right away with no artwork, and batch mode only confirms the selection
     * with a toast.
     */
    fun fillTagsFromResult(
        tagResult: TagResult,
        includeArtwork: Boolean
    ) {
        val act = activity ?: return

        editorContentBinding.apply {
            etTitle.setTextIfPresent(tagResult.title)
            etArtist.setTextIfPresent(tagResult.artist)
            etAlbum.setTextIfPresent(tagResult.album)
            etGenre.setTextIfPresent(tagResult.genre)
            etYear.setTextIfPresent(tagResult.year)
            etDiskNo.setTextIfPresent(tagResult.diskNo)
            etTrackNo.setTextIfPresent(tagResult.trackNo)
            etTrackTotal.setTextIfPresent(tagResult.trackTotal)
        }

        if (tagResult.coverImage != null && includeArtwork) {
            val message = act.getString(
                R.string.message_downloading_image
            )
            DialogHelper.showProgressDialog(act, message, true) {
                DialogHelper.activeDialog?.dismiss()
            }
            viewModel.fetchSmartTagByUrl(tagResult.coverImage!!, ImageDownloadCallback(0, this))
        } else {
            if (isSingleMedia) {
                saveTags(null, false)
            } else {
                context?.let {
                    ToastCompat.makeText(
                        it,
                        R.string.message_edit_at_once_selected_meta_tags,
                        0
                    ).show()
                }
            }
        }
    }

    /**
     * Works only under MainActivity. An empty cover URL shows an error; otherwise a cancellable
     * progress dialog is shown and the download is handed to ImageDownloadCallback.
     */
    fun downloadCoverImage(tagResult: TagResult) {
        if (activity !is MainActivity) return

        val artworkUrl = tagResult.coverImage
        if (artworkUrl.isNullOrEmpty()) {
            showErrorDialog(
                this,
                R.string.error_download_image_url_empty,
                null
            )
            return
        }

        DialogHelper.showProgressDialog(
            requireActivity(),
            requireActivity().getString(
                R.string.message_downloading_image
            ),
            true
        ) {
            DialogHelper.activeDialog?.dismiss()
        }

        viewModel.fetchSmartTagByUrl(artworkUrl, ImageDownloadCallback(0, this))
    }

    /**
     * Position 0 is a prompt, so position p shows mediaList[p - 1], e.g. position 3 shows the
     * third song, mediaList[2]. Going back to the prompt leaves the last shown song in the form.
     */
    private fun setupTrackSpinner() {
        editorContentBinding.spinnerTracks.apply {
            val adapter = ArrayAdapter<String>(
                context, android.R.layout.simple_list_item_1
            )
            val items = mutableListOf<String>().apply {
                add(getString(R.string.title_select_track))
                addAll(viewModel.mediaList.map { it.title })
            }
            adapter.addAll(items)
            setAdapter(adapter)

            setSelection(0)

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 is the "select track" placeholder
                    if (position > 0) {
                        updateMediaData(viewModel.mediaList[position - 1])
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
    }

    /**
     * The preview button appears only for results with a preview URL. Info only fills the fields
     * without artwork, cover only downloads the image, and both does the two together; preview and
     * export go through TagEditorClickHandler.
     */
    private fun showApplyOptions(tagResult: TagResult) {
        val sheet = AppDirectories.inflateSheetView(requireActivity())
        SheetView.setMessageRes(
            sheet,
            R.string.message_select_apply_tag_options,
            false
        )

        if (tagResult.previewUrl.isNullOrEmpty().not()) {
            SheetView.addButtonRes(
                sheet,
                R.string.action_preview_music, R.drawable.ic_play, false, null
            ) {
                TagEditorClickHandler(this, tagResult, 2).onClick(it)
            }
        }

        SheetView.addButtonRes(
            sheet,
            R.string.action_export_artwork, R.drawable.ic_save_black_24dp, false, null
        ) {
            TagEditorClickHandler(this, tagResult, 0).onClick(it)
        }

        SheetView.addButtonRes(
            sheet,
            R.string.action_apply_tag_info_only,
            R.drawable.ic_info_24px, false, null
        ) {
            fillTagsFromResult(tagResult, false)
        }

        SheetView.addButtonRes(
            sheet,
            R.string.action_apply_tag_cover_only,
            R.drawable.ic_image_black_24dp, false, null
        ) {
            downloadCoverImage(tagResult)
        }

        SheetView.addButtonRes(
            sheet,
            R.string.action_apply_tag_both,
            R.drawable.ic_magic_wand, false, null
        ) {
            fillTagsFromResult(tagResult, true)
        }
        sheet.addSpace(16f)
        sheet.showSheet(null)
    }

    /**
     * Sets up a fixed square crop. The output size comes from the resize preference parsed as an
     * Int, and a missing or non-numeric value gives 1920; e.g. "1080" asks for at most 1080 by
     * 1080, with RESIZE_INSIDE scaling the result to fit within that box.
     */
    fun startCrop(
        source: Uri
    ) {
        val ctx = activity ?: return

        val cropImageBuilder =
            CropImageOptions().apply {
                cropShape = CropImageView.CropShape.RECTANGLE
                aspectRatioX = 1
                aspectRatioY = 1
                fixAspectRatio = true
            }

        val resizeQuality =
            PreferenceManager.getDefaultSharedPreferences(ctx)
                .getString(
                    ctx.getString(R.string.pref_key_editor_artwork_resize),
                    null
                )
                ?.toIntOrNull()
                ?: 1920

        cropImageBuilder.apply {
            outputRequestWidth = resizeQuality
            outputRequestHeight = resizeQuality
            outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE
        }
        // The cropper reports back through onActivityResult under request code 203.
        startActivityForResult(
            CropImageContract().createIntent(ctx, CropImageContractOptions(source, cropImageBuilder)),
            203
        )
    }

    /**
     * Single mode shows the song's thumbnail, and batch mode shows the chosen artwork path. A
     * signature is built only for a non-null, non-Int path, and ic_default_thumb serves as both
     * the placeholder and the error image.
     */
    private fun updateThumbnail() {
        val path: Any? = if (isSingleMedia) {
            viewModel.currentMedia?.thumbnail
        } else {
            artworkPath
        }

        val signature =
            if (path != null && path !is Int) ImageSource(path) else null

        ImageBinder.bind(
            viewBinding.ivCover,
            path,
            signature,
            R.drawable.ic_default_thumb,
            R.drawable.ic_default_thumb
        )
    }

    /**
     * Rebuilds the field list from the saved order: each name is mapped to its layout id, and
     * names missing from the map or from the container are dropped by mapNotNull. Every view is
     * then re-added with full width and wrapped height. Example: the order [Album, Title] leaves
     * only those two layouts, with Album first.
     */
    private fun reorderFieldLayouts() {
        val ctx = activity ?: return
        val fieldOrder =
            EditorSettings.getFieldOrder(ctx)

        val container =
            editorContentBinding.layoutFields

        val viewIdMap = mapOf(
            "Title" to R.id.etTitleLayout,
            "Artist" to R.id.etArtistLayout,
            "Album Artist" to R.id.etAlbumArtistLayout,
            "Album" to R.id.etAlbumLayout,
            "Genre" to R.id.etGenreLayout,
            "Track Number" to R.id.etTrackNoLayout,
            "Track Total" to R.id.etTrackTotalLayout,
            "Disc Number" to R.id.etDiskNoLayout,
            "Year" to R.id.etYearLayout,
            "Composer" to R.id.etComposerLayout,
            "Comment" to R.id.etCommentLayout,
            "Copyright" to R.id.etCopyRightLayout,
            "Publisher" to R.id.etPublisherLayout,
            "Encoder" to R.id.etEncoderLayout,
            "Lyrics" to R.id.etLyricLayout
        )

        val orderedViews = fieldOrder.mapNotNull { fieldName ->
            viewIdMap[fieldName]?.let { viewId ->
                container.findViewById<View>(viewId)
            }
        }

        container.removeAllViews()
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        orderedViews.forEach { view ->
            container.addView(view, layoutParams)
        }
    }

    companion object {
        const val ZERO_INDEX = 0

        /**
         * Lets outside callers close this screen through the superclass back handling, without the
         * unsaved-changes prompt.
         */
        @JvmStatic
        fun invokeSuperBackPressed(fragment: MediaInfoEditorFragment): Boolean = fragment.superOnBackPressed()

        /**
         * Does nothing once state is saved, the fragment is detached or being removed, or it has
         * no activity. The title is always title_dialog_error; the message is the resource text,
         * two line breaks, then the throwable's message or nothing.
         */
        fun showErrorDialog(
            fragment: MediaInfoEditorFragment,
            messageRes: Int,
            error: Throwable?
        ) {
            if (fragment.isStateSaved || fragment.isDetached || fragment.isRemoving) {
                return
            }
            val activity = fragment.activity ?: return

            val dialog = AlertDialog.Builder(activity).run {
                setTitle(R.string.title_dialog_error)
                setMessage(activity.getString(messageRes) + "\n\n" + (error?.message ?: ""))
                setPositiveButton(R.string.btn_close) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                create()
            }
            dialog.show()
        }
    }
}
