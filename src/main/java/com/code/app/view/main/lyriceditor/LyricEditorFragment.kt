/*
 * Edits a song's lyrics as a list of timed lines, plays the matching audio in a mini player that a
 * line-follow listener is attached to, and turns the lines back into text for copying, export or
 * embedding. initViews builds the adapter, layout manager and player hooks, and observeViewModels
 * routes each view model event to a numbered callback. The menu, back handling and bottom sheets
 * then lead to selection, saving, the plain-text viewer or the audio picker. The adapter's line
 * items are the shared state: collectLyrics and buildMetadataHeader turn them and the tag inputs
 * into LRC-style text, and the "show_row_number" preference is kept in step on the items. adapter
 * and viewBinding are lateinit, so createContentView and initViews must run before the menu, back
 * and export paths use them.
 */
package com.code.app.view.main.lyriceditor

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.cover.LiveDataObserver
import image.ImageSource
import promotion.ImageBinder
import com.code.app.view.custom.EmptyMessageView
import com.code.app.view.base.BaseDataBindingFragment
import com.code.app.view.main.player.PlayerControlView
import com.code.domain.app.model.MediaData
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.gms.internal.ads.TimeFormatter
import app.ui.list.FragmentNavigator
import app.media2.CallbackObserver
import app.media2.DialogButtonClickListener
import app.media2.LibraryViewModel
import app.media2.ListenerLambdaAdapter
import app.media2.MediaActions
import javax.inject.Inject
import app.databinding.LyricEditorBaseBinding
import utils.DisplayUtils
import listener.MediaSelectorFunction
import listener.SelectionActionModeCallback
import p2.AdapterCallback
import lyrics.LyricLine
import app.ads.AdManager
import app.lyric.FragmentCallback
import app.lyric.LyricEditorAdapter
import app.lyric.LyricEditorCallback
import app.lyric.LyricEditorClickListener
import app.lyric.LyricEditorTask
import app.lyric.LyricLineItem
import app.lyric.LyricRowListener
import app.lyric.LyricSaveDialogListener
import app.lyric.LyricTextFormatter
import app.lyric.LyricTimerCallback
import app.lyric.LyricsHolder
import s7.ItemPickerDialog
import s7.PickerData
import s7.PickerEventObserver
import app.picker.PickerItem
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import tm.TopicsRequest
import app.mediaplayer.PlaybackController
import app.media.util.AppDirectories
import com.code.app.sheetview.SheetView
import app.media3.MediaItemData
import app.permission.ToggleClickListener
import app.billing.flow.CallbackWrapper
import app.billing.flow.LyricEditorLambda
import app.ads3.MultiTouchListener

class LyricEditorFragment : BaseDataBindingFragment() {

    /**
     * Passed to MediaActions.showAddLyricSheet when the add action is chosen.
     */
    @Inject
    lateinit var navigator: FragmentNavigator

    @Inject
    lateinit var adManager: AdManager

    /**
     * get() is cast to SharedPreferences wherever it is read, both for "show_row_number" and for
     * the include-song-info key.
     */
    @Inject
    lateinit var prefs: TopicsRequest

    /** The app-level navigator helper the fragment injector sets (AppComponent.createAppHelper). */
    lateinit var appNavigator: FragmentNavigator

    /**
     * Its data is treated as a List<LyricLineItem> throughout; onDestroy checks isInitialized
     * because destruction can happen before initViews has assigned it.
     */
    lateinit var adapter: LyricEditorAdapter
    lateinit var layoutManager: LyricEditorLayoutManager

    @JvmField
    var canScroll = false

    /**
     * Taken from playerControlView in initViews or ensureLyricPlayer, with lyricTimerCallback
     * added as a listener; onDestroy releases the player and then clears both references.
     */
    @JvmField
    var playbackController: PlaybackController? = null
    @JvmField
    var playerControlView: PlayerControlView? = null
    @JvmField
    var actionMode: ActionMode? = null

    @JvmField
    var isScrolling = false
    /**
     * Both colours are filled by applyThemeColors during initData and stay 0 when no activity is
     * attached at that moment.
     */
    @JvmField
    var normalTextColor = 0
    @JvmField
    var highlightTextColor = 0

    lateinit var viewBinding: LyricEditorBaseBinding

    /**
     * Both view models are built through LyricEditorTask factory producers; the library one is
     * activity-scoped and supplies mediaLiveData for the audio picker, while the editor one lives
     * with this fragment.
     */
    val libraryViewModel: LibraryViewModel by activityViewModels(factoryProducer = LyricEditorTask(this, 0) as () -> ViewModelProvider.Factory)
    val lyricEditorViewModel: LyricEditorViewModel by viewModels(factoryProducer = LyricEditorTask(this, 3) as () -> ViewModelProvider.Factory)

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val pendingRunnable = androidx.activity.b_2(this, 22)
    /**
     * Holds adapter positions in the order they were tapped; toggleSelection adds and removes
     * them, and the size is shown in the action mode title.
     */
    @JvmField
    val selectedPositions = ArrayList<Int>()
    @JvmField
    val actionModeCallback = SelectionActionModeCallback(this, 2)
    @JvmField
    val lyricTimerCallback = LyricTimerCallback(this, 0)
    @JvmField
    val lineItemCallback = AdapterCallback(this, 1)

    /**
     * Both start at -1, which is below any adapter position.
     */
    @JvmField
    var currentLinePosition = -1
    @JvmField
    var previousLinePosition = -1

    /**
     * Cleared when the save sheet is dismissed (ListenerLambdaAdapter kind 1).
     */
    @JvmField
    var isDialogShowing = false

    /**
     * Set by the save choice of the unsaved-changes sheet: the editor closes once the lyrics are
     * saved, copied or embedded.
     */
    @JvmField
    var closeAfterSave = false

    /**
     * viewBinding must be assigned here, because initViews and every later method read it.
     */
    override fun createContentView(): View {
        viewBinding = LyricEditorBaseBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * When the view model reports changes against the current adapter lines, a sheet offers save
     * and discard, and returning true consumes the back press while it shows; with no changes the
     * base handling decides.
     */
    override fun onHandleBack(): Boolean {
        val hasUserChanged = lyricEditorViewModel.hasUserChanged(adapter.data as List<LyricLineItem>)
        return if (hasUserChanged) {
            // prompt save changes
            AppDirectories.inflateSheetView(requireActivity()).apply {
                SheetView.setMessageRes(this, R.string.message_confirm_save_changes)
                SheetView.addButtonRes(this, R.string.action_save, R.drawable.ic_save_black_24dp, listener = LyricEditorCallback(this@LyricEditorFragment, 1))
                SheetView.addButtonRes(this, R.string.btn_discard, R.drawable.ic_close_black_24dp, listener = LyricEditorCallback(this@LyricEditorFragment, 2))
                addSpace(16f)
                showSheet(null)
            }
            true
        } else {
            super.onHandleBack()
        }
    }

    /**
     * Gives the companion's performDefaultBack a way to reach the base back handling without
     * repeating the unsaved-changes check.
     */
    private fun superOnHandleBack(): Boolean {
        return super.onHandleBack()
    }

    override fun initViews() {
        viewBinding.toolbar.run {
            setupToolbar(this)
        }
        (viewBinding.emptyListBinding.view as EmptyMessageView?)?.run {
            val emptyMessage = requireContext().getString(R.string.message_lyric_empty)
            setMessage(emptyMessage)
        }
        viewBinding.listView.isNestedScrollingEnabled = false
        // Scrolling of the list starts out enabled.
        layoutManager = LyricEditorLayoutManager(requireContext()).apply {
            this@apply.scrollEnabled = true
        }
        adapter = LyricEditorAdapter(
            this,
            viewBinding.listView,
            lyricEditorViewModel,
            viewBinding.emptyListBinding.view as EmptyMessageView
        ).apply {
            setAnimationEnabled(false)
            // One listener class serves click, long click and child click, so any change to row
            // handling belongs there.
            onItemClickListener = LyricRowListener(this@LyricEditorFragment)
            onItemLongClickListener = LyricRowListener(this@LyricEditorFragment)
            onItemChildClickListener = LyricRowListener(this@LyricEditorFragment)
            listener = lineItemCallback
        }
        viewBinding.listView.layoutManager = layoutManager
        // If the list_divider drawable cannot be loaded, the decoration keeps its default divider.
        val divider = androidx.recyclerview.widget.DividerItemDecoration(requireContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.list_divider)?.let {
            divider.setDrawable(it)
        }
        viewBinding.listView.addItemDecoration(divider)
        viewBinding.lyricInfoContainer.setOnClickListener(LyricEditorClickListener(this, 0))
        viewBinding.listView.setOnTouchListener(MultiTouchListener(this, 1))
        // player controls
        val scrollButton = (viewBinding.playerBinding.exoPlayerView as StyledPlayerView)
            .findViewById<ImageButton>(R.id.ibScroll)
        // The player layout must contain ibScroll, otherwise !! throws; it starts selected, and
        // updatePlayer clears it when the loaded lines carry no timestamps.
        scrollButton!!.isSelected = true
        scrollButton.setOnClickListener(ToggleClickListener(scrollButton, this, 2))
        viewBinding.addButton.setOnClickListener(LyricEditorClickListener(this, 1))
        // The same controller lookup and listener registration is repeated in ensureLyricPlayer,
        // which only runs it when this step left the controller null.
        playerControlView = viewBinding.playerBinding.playerView as PlayerControlView?
        playbackController = playerControlView?.playerManager as PlaybackController?
        playbackController?.let { controller ->
            (controller as PlaybackController).addListener(lyricTimerCallback)
        }
    }

    override fun observeViewModels() {
        // Every event is observed with the fragment as owner, and each kind number picks which
        // LyricEditorCallback branch handles it.
        lyricEditorViewModel.lyricLoaded.observe(this, LiveDataObserver(4, LyricEditorCallback(this, 3)))
        lyricEditorViewModel.foundMedia.observe(this, LiveDataObserver(4, LyricEditorCallback(this, 4)))
        // Timestamp-generation requests are observed, but IGNORE_RESULT does nothing with them
        // here.
        lyricEditorViewModel.requestGenerateTimestamps.observe(
            this,
            LiveDataObserver(4, MediaSelectorFunction.IGNORE_RESULT as (Any?) -> Unit)
        )
        lyricEditorViewModel.lyricSaved.observe(this, LiveDataObserver(4, LyricEditorCallback(this, 6)))
        lyricEditorViewModel.confirmLoadBinaryFile.observe(this, LiveDataObserver(4, LyricEditorCallback(this, 7)))
        lyricEditorViewModel.message.observe(this, LiveDataObserver(4, LyricEditorCallback(this, 8)))
        lyricEditorViewModel.loadError.observe(this, LiveDataObserver(4, LyricEditorCallback(this, 9)))
    }

    override fun initData() {
        applyThemeColors()
    }

    /**
     * Uses the application context and returns early, leaving both colours unchanged, when the
     * fragment has no activity.
     */
    fun applyThemeColors() {
        val applicationContext = activity?.applicationContext ?: return
        normalTextColor = ContextCompat.getColor(applicationContext, R.color.colorTextPrimary)
        highlightTextColor = ContextCompat.getColor(applicationContext, R.color.colorGreen)
    }

    /**
     * Returns true for every id, unknown ones included, so the click is always reported as
     * handled.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_select -> {
                startSelection()
            }
            R.id.action_save -> {
                showSaveSheet()
            }
            R.id.action_add -> {
                // Title prefers metaTitle over title, and artist falls back to albumArtist and
                // then "". For example, metaTitle null, title "Song", artist null and albumArtist
                // "Band" give ("Song", "Band"); with no media at all, both sheet fields get "".
                val lyricMetadata = lyricEditorViewModel.media?.run {
                    val songTitle = metaTitle ?: title
                    val songArtist = artist ?: albumArtist ?: ""
                    return@run songTitle to songArtist
                }
                MediaActions.showAddLyricSheet(
                    this,
                    navigator,
                    lyricMetadata?.first ?: "",
                    lyricMetadata?.second ?: "",
                    FragmentCallback(this, 0)
                )
            }
            R.id.action_view_edit_lyric_plain_text -> {
                // show lyric as plain text
                val lyric = getLyricsText()
                val media = lyricEditorViewModel.media
                val callback = app.lyric.LyricEditorLambda(this, lyric)
                activity?.supportFragmentManager?.let { fragmentManager ->
                    FragmentNavigator.showOverlayFragment(
                        fragmentManager,
                        fragmentManager.fragmentFactory.instantiate(requireContext().classLoader, LyricViewerFragment::class.java.name),
                        LyricEditorLambda(lyric, true, media, this, callback)
                    )
                }
            }
            R.id.action_delete_embedded_lyric -> {
                // A confirmation sheet with one button; deletion only happens through the kind-0
                // callback when that button is pressed.
                AppDirectories.inflateSheetView(requireActivity()).apply {
                    SheetView.setMessageRes(this, R.string.message_confirm_delete_embedded_lyric)
                    SheetView.addButtonRes(
                        this,
                        R.string.action_delete_embedded_lyric,
                        R.drawable.ic_delete_black_24dp,
                        listener = LyricEditorCallback(this@LyricEditorFragment, 0)
                    )
                    showSheet(null)
                }
            }
            R.id.action_select_audio_file -> {
                showAudioPicker()
            }
            R.id.action_row_number -> {
                // Flips the stored flag, default false, then updates only the items whose value
                // differs, so items already matching get no change notification.
                val preferences = prefs.get() as SharedPreferences
                val isShow = !preferences.getBoolean("show_row_number", false)
                preferences.edit {
                    putBoolean("show_row_number", isShow)
                }
                for (item in adapter.data as List<LyricLineItem>) {
                    if (item.showRowNumber != isShow) {
                        item.showRowNumber = isShow
                        item.notifyPropertyChanged(9)
                    }
                }
            }
        }
        return true
    }

    /**
     * The adapter listener is cleared first so no row callback can reach the fragment after
     * destruction, and the player is released before its references are dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::adapter.isInitialized) {
            adapter.listener = null
        }
        playerControlView?.run {
            (playerManager as PlaybackController).release()
        }
        playerControlView = null
        playbackController = null
    }

    override fun onStop() {
        // Hides the soft keyboard only when the input method is active and accepting text, using
        // the focused view's window token or a new View's when nothing has focus.
        activity?.let { activity ->
            // hide keyboard
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (manager.isAcceptingText && manager.isActive) {
                val focusedView = activity.currentFocus ?: View(activity)
                manager.hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        super.onStop()
    }

    /**
     * The new line has time 0 and empty text, so it does not make collectLyrics treat the lyrics
     * as timed; it also takes on the stored row-number setting.
     */
    fun createEmptyLine(): LyricLineItem {
        val line = LyricLine()
        line.time = 0L
        line.text = ""
        val item = LyricLineItem(line)
        val showRowNumber = (prefs.get() as SharedPreferences).getBoolean("show_row_number", false)
        if (item.showRowNumber != showRowNumber) {
            item.showRowNumber = showRowNumber
            item.notifyPropertyChanged(9)
        }
        return item
    }

    /**
     * Lists a copy of the library's media, sorted case-insensitively by title, in a single-choice
     * full-screen picker with no search; returns at once without an activity.
     */
    fun showAudioPicker() {
        val activity = activity ?: return
        val entities = (libraryViewModel.mediaLiveData.value as List<MediaData>?)?.toMutableList() ?: ArrayList<MediaData>()
        com.bumptech.glide.e_2.w(entities, compareBy(String.CASE_INSENSITIVE_ORDER) { it.title })
        val pickerItems = entities.map {
            PickerItem(it.url, it.title, it, it.coverImage)
        }
        val pickerData = PickerData(data = pickerItems).apply {
            title = getString(R.string.title_data_picker)
            multiSelect = false
            fullScreen = true
            useSearch = false
            showDivider = true
            spanCount = 4
            columnCount = 2
        }
        val onPickerClosed = LyricEditorTask(this, 1)
        val onItemPicked = LyricEditorCallback(this, 11)
        synchronized(pickerData) {
            val fragmentManager = activity.supportFragmentManager
            // Skips showing when a dialog tagged "ItemPicker" is already present or state is
            // saved, so repeated taps do not stack pickers; the show call checks again that the
            // manager is neither destroyed nor saved.
            if (fragmentManager.findFragmentByTag("ItemPicker") == null && !fragmentManager.isStateSaved) {
                val dialog = ItemPickerDialog()
                dialog.selection = pickerData.selection
                dialog.title = pickerData.title
                dialog.items = pickerData.data
                dialog.multiSelect = pickerData.multiSelect
                dialog.fullScreen = pickerData.fullScreen
                dialog.showDivider = pickerData.showDivider
                dialog.spanCount = pickerData.spanCount
                dialog.columnCount = pickerData.columnCount
                dialog.useSearch = pickerData.useSearch
                dialog.extras = pickerData.extras
                // Both events are observed with the dialog as owner, so the observers end with the
                // dialog; a pick goes to callback kind 11 and closing to LyricEditorTask kind 1.
                dialog.confirmEvent.observe(dialog, CallbackObserver(1, onItemPicked))
                dialog.dismissEvent.observe(dialog, PickerEventObserver(onPickerClosed, 0))
                val manager = activity.supportFragmentManager
                if (!manager.isDestroyed && !manager.isStateSaved) {
                    dialog.show(manager, "ItemPicker")
                }
            }
        }
    }

    /**
     * Plays from the line at position: the player seeks to the line's time.
     */
    fun seekToLine(position: Int) {
        // Nothing happens when getItem gives no item for the position or no controller is
        // attached.
        val item = adapter.getItem(position) as LyricLineItem? ?: return
        playbackController?.seekTo(item.line.time)
    }

    /**
     * Takes the mini player's controller when the editor has none yet, with the line follower
     * listening to it.
     */
    fun ensureLyricPlayer() {
        // The null check keeps lyricTimerCallback from being added to the same controller twice.
        if (playbackController == null) {
            playbackController = playerControlView?.playerManager as PlaybackController?
            playbackController?.addListener(lyricTimerCallback)
        }
    }

    /**
     * removeAt(idx) is used because remove(position) on an ArrayList<Int> would take position as
     * an index. For example, with [2, 5] toggling 5 gives [2], and toggling 7 then gives [2, 7].
     */
    fun toggleSelection(position: Int) {
        val idx = selectedPositions.indexOf(position)
        if (idx == -1) {
            selectedPositions.add(position)
        } else {
            selectedPositions.removeAt(idx)
        }
        adapter.notifyItemChanged(position)
        updateActionModeTitle()
    }

    fun getLyricsText(): String {
        // The header is built even for untimed lyrics and then dropped. For example, with line
        // times [0, 1500] and a header "[ti:Song]", the result is "[ti:Song]\n" followed by the
        // formatted lines.
        val (allText, isTimed) = collectLyrics()
        val header = buildMetadataHeader()
        // the metadata header is only kept for timed lyrics
        return if (isTimed) {
            header + "\n" + allText
        } else {
            allText
        }
    }

    /**
     * Returns "" when titleInput is missing or the include-song-info preference, default true, is
     * off. Otherwise each field comes from its input and falls back to the media's tag when empty:
     * an empty title input with media title "Song" gives "[ti:Song]".
     */
    fun buildMetadataHeader(): String {
        if (viewBinding.titleInput != null) {
            val preferences = prefs.get() as SharedPreferences
            val enabledTags = preferences.getBoolean(getString(R.string.pref_key_include_song_info), true)
            if (enabledTags) {
                val builder = StringBuilder()
                val title = viewBinding.titleInput?.text.toString()
                val artist = viewBinding.artistInput.text.toString()
                val album = viewBinding.albumInput.text.toString()
                // This value is written as the [by:] tag and has no media fallback.
                val artwork = viewBinding.creatorInput.text.toString()
                val creator = "Created by " + getString(R.string.app_name) +
                    " app at " + "https://play.google.com/store/apps/details?id=YOUR_APP_ID"
                val version = "24.8.16"
                // Null when there is no media, in which case no [length:] tag is written.
                val duration = lyricEditorViewModel.media?.let {
                    TimeFormatter.formatDuration(it.duration)
                }
                // empty fields fall back to the media's own tags
                if (title.isNotEmpty()) {
                    builder.append("[ti:${title}]").append("\n")
                } else if (!lyricEditorViewModel.media?.title.isNullOrEmpty()) {
                    builder.append("[ti:${lyricEditorViewModel.media?.title}]").append("\n")
                }
                if (artist.isNotEmpty()) {
                    builder.append("[ar:${artist}]").append("\n")
                } else if (!lyricEditorViewModel.media?.artist.isNullOrEmpty()) {
                    builder.append("[ar:${lyricEditorViewModel.media?.artist}]").append("\n")
                }
                if (album.isNotEmpty()) {
                    builder.append("[al:${album}]").append("\n")
                } else if (!lyricEditorViewModel.media?.album.isNullOrEmpty()) {
                    builder.append("[al:${lyricEditorViewModel.media?.album}]").append("\n")
                }
                if (artwork.isNotEmpty()) {
                    builder.append("[by:${artwork}]").append("\n")
                }
                // The [re:] and [ve:] tags are only written while AdManager reports ads enabled.
                if (creator.isNotEmpty() && AdManager.getAdsEnabled(adManager)) {
                    builder.append("[re:${creator}]").append("\n")
                }
                if (version.isNotEmpty() && AdManager.getAdsEnabled(adManager)) {
                    builder.append("[ve:${version}]").append("\n")
                }
                if (!duration.isNullOrEmpty()) {
                    builder.append("[length:${duration}]").append("\n")
                }
                // trim drops the newline after the last tag, and getLyricsText adds its own
                // separator.
                return builder.toString().trim()
            }
        }
        return ""
    }

    fun collectLyrics(): Pair<String, Boolean> {
        // The lyrics count as timed as soon as any line has time above 0, so all-zero lines export
        // without timestamps. For example, times [0, 0] give false and [0, 1500] give true.
        val isTimed = (adapter.data as List<LyricLineItem>).any {
            it.line.time > 0L
        }
        // The formatter gets the timed flag so that every line is written in the same form, with
        // the lines joined by single newlines.
        return (adapter.data as List<LyricLineItem>)
            .joinToString(separator = "\n", transform = LyricTextFormatter(isTimed))
            .let { value ->
                Pair(value, isTimed)
            }
    }

    /**
     * Shows a file-name dialog whose input starts with initFileName fully selected, plus a note
     * naming the target folder. The save and change-folder buttons both get the input and
     * folderPath, so the name is read only when a button is pressed.
     */
    fun showSaveLyricDialog(initFileName: String, folderPath: String?) {
        val activity = activity ?: return
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val input = EditText(activity).apply {
            layoutParams = params
            setText(initFileName)
            setHint(R.string.hint_file_name)
            setSelectAllOnFocus(true)
        }
        val folderText = TextView(activity).apply {
            val message = getString(
                R.string.message_dialog_save_lyric_file_folder,
                folderPath ?: "${Environment.getExternalStorageDirectory().absoluteFile}/Smart MP3 Tagger"
            )
            text = message
            setPadding(paddingLeft, DisplayUtils.dpToPx(20), paddingRight, paddingBottom)
            // The first call sets a 20dp top padding, and this one sets 4dp left and right while
            // keeping that top.
            DisplayUtils.dpToPx(4).let { setPadding(it, paddingTop, it, paddingBottom) }
            setTextColor(ContextCompat.getColor(activity, R.color.colorTextSecondary))
        }
        val container = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = params
            DisplayUtils.dpToPx(20).let { setPadding(it, it, it, it) }
            addView(input)
            addView(folderText)
        }
        val dialog = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.AppTheme_Alert)).run {
            setTitle(R.string.title_dialog_save_lyric_file)
            setMessage(
                activity.getString(R.string.message_dialog_save_lyric_file) + "\n" +
                    activity.getString(R.string.message_dialog_save_lyric_file_hint)
            )
            setView(container)
            setPositiveButton(R.string.btn_save, LyricSaveDialogListener(this@LyricEditorFragment, input, folderPath, 1))
            setNegativeButton(R.string.btn_cancel, DialogButtonClickListener(7))
            setNeutralButton(R.string.btn_change_folder, LyricSaveDialogListener(this@LyricEditorFragment, input, folderPath, 0))
            create()
        }
        dialog.show()
    }

    /**
     * Needs loaded media, otherwise no sheet appears. Copy and export are always offered, and
     * embedding only when the media has a non-empty url; the dismiss listener resets
     * isDialogShowing.
     */
    fun showSaveSheet() {
        val media = lyricEditorViewModel.media ?: return
        AppDirectories.inflateSheetView(requireActivity()).apply {
            SheetView.setMessageRes(this, R.string.dialog_title_save_changes)
            SheetView.addButtonRes(
                this,
                R.string.action_copy_lyric,
                R.drawable.ic_content_copy_black_24dp,
                listener = LyricEditorCallback(this@LyricEditorFragment, 14)
            )
            SheetView.addButtonRes(
                this,
                R.string.action_export_lyric,
                R.drawable.ic_insert_drive_file_black_24dp,
                listener = CallbackWrapper(this@LyricEditorFragment, media, 15)
            )
            if (media.url.isNotEmpty()) {
                SheetView.addButtonRes(
                    this,
                    R.string.action_save_embedded_lyric,
                    R.drawable.ic_music_note_black_24dp,
                    listener = LyricEditorCallback(this@LyricEditorFragment, 15)
                )
            }
            addSpace(16f)
            showSheet(ListenerLambdaAdapter(this@LyricEditorFragment, 1))
        }
    }

    fun startSelection() {
        val activity = activity ?: return
        // The action mode itself is set up by actionModeCallback; the keyboard is then hidden the
        // same way onStop does it.
        activity.startActionMode(actionModeCallback)
        // hide keyboard
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (manager.isAcceptingText && manager.isActive) {
            val focusedView = activity.currentFocus ?: View(activity)
            manager.hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun updateActionModeTitle() {
        // Does nothing when no action mode is active; the count comes from selectedPositions.size.
        actionMode?.run {
            title = context?.getString(R.string.title_selection, selectedPositions.size)
        }
    }

    /**
     * With a media url, shows the player and hides the add button, then loads a single item
     * (contentUri if present, else url), restarts playback and fills the duration, the "00:00"
     * elapsed time and the cover. Without a url it does the reverse, and without media it does
     * nothing.
     */
    fun updatePlayer() {
        val media = lyricEditorViewModel.media ?: return
        if (media.url.isNotEmpty()) {
            playerControlView?.visibility = View.VISIBLE
            viewBinding.addButton.visibility = View.GONE
            playerControlView?.run {
                com.bumptech.glide.d_2.i0(
                    playerManager as PlaybackController,
                    arrayListOf(
                        MediaItemData(
                            media.id,
                            media.title,
                            media.contentUri?.let { Uri.parse(it) } ?: Uri.parse(media.url),
                            "audio/*",
                            media.coverImage,
                            media.artist,
                            0
                        )
                    )
                )
                (playerManager as PlaybackController).restartPlayback()
                // metadata
                (playerMiniControlsBinding.user as TextView).text = TimeFormatter.formatDuration(media.duration)
                (playerMiniControlsBinding.events as TextView).text = "00:00"
                // album cover
                val albumView = playerMiniBinding.g as ImageView
                albumView.visibility = View.VISIBLE
                val coverImage = media.coverImage
                // A separate image source is only made for non-http urls whose cover is neither
                // null nor an Int; otherwise only media.coverImage and the default thumb are
                // passed to the binder.
                val coverModel = if (!media.url.startsWith("http") && coverImage != null && coverImage !is Int) {
                    ImageSource(coverImage)
                } else {
                    null
                }
                ImageBinder.bind(
                    albumView,
                    media.coverImage,
                    coverModel,
                    R.drawable.ic_default_thumb,
                    R.drawable.ic_default_thumb
                )
            }
        } else {
            // hide player
            playerControlView?.visibility = View.GONE
            viewBinding.addButton.visibility = View.VISIBLE
        }
        // without any timestamp there is nothing to follow
        (lyricEditorViewModel.lyricLoaded.value as LyricsHolder?)?.lyrics?.lines?.let { lines ->
            if (lines.sumOf { it.time.toInt() } == 0) {
                (viewBinding.playerBinding.exoPlayerView as StyledPlayerView)
                    .findViewById<ImageButton>(R.id.ibScroll)?.isSelected = false
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun updateMenuState(fragment: LyricEditorFragment) {
            val lines = (fragment.lyricEditorViewModel.lyricLoaded.value as LyricsHolder?)?.lyrics?.lines
            val isEmpty = lines.isNullOrEmpty()
            (fragment.viewBinding.emptyListBinding.view as EmptyMessageView?)?.visibility = if (isEmpty) View.VISIBLE else View.GONE
            fragment.viewBinding.toolbar.menu?.run {
                findItem(R.id.action_save)?.isVisible = !isEmpty
                findItem(R.id.action_select)?.isVisible = if (isEmpty) fragment.adapter.itemCount > 0 else true
                findItem(R.id.action_delete_embedded_lyric)?.isVisible =
                    !fragment.lyricEditorViewModel.media?.lyric.isNullOrEmpty()
            }
        }

        @JvmStatic
        fun performDefaultBack(fragment: LyricEditorFragment) {
            fragment.superOnHandleBack()
        }
    }
}
