package app.media2

import android.content.ClipboardManager
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import app.billing.flow.EditorActionCallback
import app.mediaplayer.PlaybackController
import app.media3.MediaItemData
import app.sheetview.listeners.SheetDismissListener
import images.ImageSource
import com.code.app.view.main.player.PlayerPreviewControlView
import com.google.android.gms.internal.ads.TimeFormatter
import media.action.MediaListAction
import promotion.ImageBinder
import android.os.Build
import permissions.PermissionBuilder
import app.ads3.RxCallbackAdapter
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.ArrayMap
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import app.billing.flow.CallbackWrapper
import app.lyric.FragmentCallback
import app.media.util.AppDirectories
import app.ui.list.FragmentNavigator
import com.code.app.sheetview.SheetView
import com.code.app.view.base.BaseFragment
import com.code.app.view.main.lyriceditor.LyricEditorFragment
import com.code.app.view.main.lyriceditor.LyricViewerFragment
import com.code.data.exception.InvalidExtensionException
import com.code.domain.app.model.AudioEmbeddedCover
import com.code.domain.app.model.MediaData
import com.code.domain.app.model.MediaGenre
import java.util.ArrayList
import java.util.HashMap
import java.io.FileNotFoundException
import java.util.LinkedList
import java.util.Locale
import errors.MissingFileException
import app.permission.StorageAccessHolder
import app.files.FileUtils
import app.viewcallbacks.DispatchLambda
import app.viewcallbacks.DispatchLambda2
import app.cover.CoverActions
import androidx.lifecycle.lifecycleScope
import media.action.MediaMoveAction
import com.code.app.view.main.MainActivity
import com.code.app.view.main.tageditor.MediaInfoEditorFragment
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import toast.Toaster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Media-related UI actions: lyric editing, cover art, playback dialogs and media details.

object MediaActions {

// Read by the app-open controller (t3.InterstitialController): while either is set, no app-open
// ad is shown.
var lyricFlagA = false
var lyricFlagB = false

/**
 * Loads all album art URIs from the MediaStore Albums table.
 */
@JvmStatic
fun getAlbumArtMap(resolver: ContentResolver): HashMap<Long, String> {
    val albumArtMap = HashMap<Long, String>()
    val cursor: Cursor
    try {
        cursor = resolver.query(
            android.provider.MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
            arrayOf("_id", "album_art"),
            null, null, null
        ) ?: return albumArtMap
    } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r(); return albumArtMap }
    try {
        cursor.use { c ->
            c.moveToFirst()
            while (!c.isAfterLast) {
                // A later row with the same album id replaces the earlier one; a null album_art
                // value is stored too and later counts as no art.
                albumArtMap[c.getLong(0)] = c.getString(1)
                c.moveToNext()
            }
        }
    } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r() }
    return albumArtMap
}

/**
 * Loads the audio-to-genre membership mapping from the MediaStore content provider.
 */
@JvmStatic
fun getGenreMemberships(resolver: ContentResolver): SparseIntArray {
    val membership = SparseIntArray()
    val cursor: Cursor
    try {
        cursor = resolver.query(
            Uri.parse("content://media/external/audio/genres/all/members"),
            arrayOf("audio_id", "genre_id"),
            null, null, null
        ) ?: return membership
    } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r(); return membership }
    try {
        cursor.use { c ->
            c.moveToFirst()
            while (!c.isAfterLast) {
                // Each put overwrites the previous genre for the same audio id, so media in
                // several genres ends up under whichever membership row the cursor returns last.
                membership.put(c.getInt(0), c.getInt(1))
                c.moveToNext()
            }
        }
    } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r() }
    return membership
}

/**
 * Groups the given media list by genre, resolving genre names and cover art from MediaStore.
 */
@JvmStatic
fun groupMediaByGenre(context: Context, mediaList: List<MediaData>): LinkedList<MediaGenre> {
    val result = LinkedList<MediaGenre>()
    try {
        val genreToMedia = ArrayMap<String, LinkedList<MediaData>>()
        val genreNames = getGenreNames(context.contentResolver)
        val genreMemberships = getGenreMemberships(context.contentResolver)
        val albumArtMap = getAlbumArtMap(context.contentResolver)

        for (media in mediaList) {
            // SparseIntArray.get returns 0 for an audio id with no membership row, so such media
            // is looked up under genre id 0 and skipped unless a genre with that id exists.
            val genreId = genreMemberships.get(media.id)
            val genreName = genreNames.get(genreId)
            if (genreName == null) continue
            // ArrayMap keeps genre names unique, so all media sharing a name land in one list in
            // input order, even if the names come from different genre ids.
            val list = genreToMedia[genreName] ?: LinkedList<MediaData>().also { genreToMedia[genreName] = it }
            list.add(media)
        }

        for ((genreName, mediaInGenre) in genreToMedia) {
            val genre = MediaGenre(genreName)
            genre.setMediaList(ArrayList(mediaInGenre))

            // Prefer the first media whose album has album art in MediaStore
            val firstWithArt = mediaInGenre.find {
                // A media with no album id is checked under album id 0, which only matches if the
                // Albums table has a row with that id.
                albumArtMap.get(it.albumId ?: 0L) != null
            }
            // When no media in the genre has album art, the first media of the genre still
            // supplies the cover, so every non-empty genre gets art.
            val coverMedia = firstWithArt ?: mediaInGenre.firstOrNull()
            if (coverMedia != null) {
                // An explicit cover image wins; otherwise the embedded cover is described by media
                // id, url, album id and modification time, with NO_ALBUM_ID standing in for a
                // missing album.
                val artValue = coverMedia.coverImage ?: AudioEmbeddedCover(
                    coverMedia.id,
                    coverMedia.url,
                    coverMedia.albumId ?: AudioEmbeddedCover.NO_ALBUM_ID,
                    coverMedia.modifiedAt
                )
                genre.setGenreArt(artValue)
            }
            result.add(genre)
        }
    } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r() }
    return result
}

/**
 * Loads all genre names from the MediaStore.
 */
@JvmStatic
fun getGenreNames(resolver: ContentResolver): ArrayMap<Int, String> {
    val names = ArrayMap<Int, String>()
    val cursor: Cursor
    try {
        cursor = resolver.query(
            android.provider.MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
            arrayOf("_id", "name"),
            null, null, null
        ) ?: return names
    } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r(); return names }
    try {
        cursor.use { c ->
            c.moveToFirst()
            while (!c.isAfterLast) {
                // Genre ids map to their names; a duplicate id keeps the last name read.
                names[c.getInt(0)] = c.getString(1)
                c.moveToNext()
            }
        }
    } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r() }
    return names
}

/**
 * Reads the clipboard and routes the paste to the active lyric view (editor or viewer).
 */
@JvmStatic
fun pasteLyricFromClipboard(activity: FragmentActivity, request: FragmentCallback) {
    val clipboardManager = activity.getSystemService("clipboard") as? ClipboardManager ?: return

    val primaryClip = clipboardManager.primaryClip
    if (primaryClip == null) {
        Toaster.makeText(activity.applicationContext, R.string.message_clipboard_empty, 0).show()
        return
    }

    // A clip item without text becomes an empty string here, which the viewer branch then shows as
    // empty lyrics.
    val newContent = primaryClip.getItemAt(0).text?.toString() ?: ""
    val fragmentAndMode = request
    val mode = fragmentAndMode.mode
    val fragment = fragmentAndMode.fragment
    // Mode 0 targets the editor, every other mode is treated as the viewer; a fragment of the
    // other type throws a ClassCastException.
    if (mode == 0) {
        val editor = fragment as LyricEditorFragment
        // The editor branch reads the clipboard again through its own context and returns silently
        // if the fragment is detached.
        val localClipboardManager = editor.context?.getSystemService("clipboard") as? ClipboardManager ?: return

        val clip = localClipboardManager.primaryClip
        if (clip == null) {
            Toaster.makeText(editor.context ?: activity.applicationContext, R.string.message_clipboard_empty, 0).show()
        } else {
            // Editor content is set untrimmed, while the viewer below receives trimmed text.
            editor.lyricEditorViewModel.setLyricContent(clip.getItemAt(0).text?.toString() ?: "")
        }
        return
    }
    val viewer = fragment as LyricViewerFragment
    // The trimmed text is stored first and then read back from the view model, so the viewer loads
    // exactly what was stored.
    viewer.lyricViewModel.lyricText = newContent.trim()
    viewer.loadLyricContent(viewer.lyricViewModel.lyricText)

}

/**
 * Shows the sheet with options to add lyrics from the clipboard or from a file. (The online lyric
 * search, LyricSearchFragment, exists nowhere in the tree, so the sheet does not offer it.)
 */
@JvmStatic
fun showAddLyricSheet(
    fragment: BaseFragment,
    navigator: FragmentNavigator,
    songTitle: String,
    mediaParam: String,
    activityParam: FragmentCallback
) {
    val activity = fragment.activity ?: return
    val builder = AppDirectories.inflateSheetView(activity)
    SheetView.setMessageRes(builder, R.string.message_add_lyric_from, false)
    SheetView.addButtonRes(builder, R.string.action_paste_from_clipboard, R.drawable.ic_content_paste_black_24dp, false, null,
        { _: Any? -> pasteLyricFromClipboard(activity, activityParam) }
    )
    SheetView.addButtonRes(builder, R.string.action_select_lyric_file, R.drawable.ic_insert_drive_file_black_24dp, false, null,
        { _: Any? ->
            // The picked .lrc file is loaded into the editor's (or the viewer's) lyric model.
            app.storage.FileBrowser.open(activity, { paths: Any? ->
                val path = (paths as List<*>).firstOrNull() as String?
                if (path != null) {
                    when (val target = activityParam.fragment) {
                        is LyricEditorFragment -> target.lyricEditorViewModel.loadLyricFile(path)
                        is LyricViewerFragment -> target.lyricEditorViewModel.loadLyricFile(path)
                    }
                }
            }, 1)
        })
    builder.addSpace(16.0f)
    builder.showSheet(null)
}

/**
 * Shows the confirmation dialog when loading a binary audio file.
 */
@JvmStatic
fun showLoadBinaryConfirm(activity: FragmentActivity, filePath: String, callback: CallbackWrapper) {
    val builder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.AppTheme_Alert))
    builder.setTitle(R.string.title_dialog_confirm_load_binary)
    builder.setMessage(R.string.message_confirm_load_binary)
    builder.setPositiveButton(R.string.btn_load, ShareOrCallbackClickListener(filePath, 0, callback))
    builder.setNegativeButton(R.string.btn_cancel, DialogButtonClickListener(1))
    builder.create().show()
}

/**
 * Opens the lyric editor overlay for the given media.
 */
@JvmStatic
fun openLyricEditor(activity: FragmentActivity, navigator: FragmentNavigator, media: MediaData?, message: String?) {
    // Hide keyboard first
    val imm = activity.getSystemService("input_method") as InputMethodManager
    // The keyboard is hidden only when an input method is active and accepting text; without a
    // focused view a fresh View supplies the window token.
    if (imm.isAcceptingText() && imm.isActive()) {
        val focused = activity.currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(focused.windowToken, 2)
    }

    val fm = activity.supportFragmentManager
    // Nothing is shown while the fragment manager reports this state or the activity is finishing
    // or destroyed, avoiding transactions on a dead host.
    if (fm.isStateSaved || activity.isFinishing || activity.isDestroyed) return

    // An editor may already be on top
    try {
        // An editor already in the overlay container is popped first, so only one editor is
        // stacked at a time.
        val existing = fm.findFragmentById(R.id.mainContentOver)
        if (existing is LyricEditorFragment) {
            if (!existing.parentFragmentManager.isStateSaved) {
                existing.parentFragmentManager.popBackStack()
            }
        }
    } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r() }

    val instanceSupplier = fm.fragmentFactory.instantiate(activity.classLoader, LyricEditorFragment::class.java.name)
    FragmentNavigator.showOverlayFragment(fm, instanceSupplier, CallbackWrapper(media, message, 4))
}

/**
 * Shows an error dialog for failures loading media details.
 */
@JvmStatic
fun showMediaDetailsError(activity: FragmentActivity, param: Throwable?) {
    val builder = AlertDialog.Builder(ContextThemeWrapper(activity, R.style.AppTheme_Alert))
    builder.setTitle(R.string.title_dialog_media_details_error)
    val msg = buildString {
        // Missing-file errors get their own message; every other error, including null, uses the
        // generic one.
        append(activity.getString(if (param is FileNotFoundException || param is MissingFileException)
            R.string.message_dialog_media_details_error_not_found
        else
            R.string.message_dialog_media_details_error))
        append("\n\nError: \n")
        // A null error or message appends the text "null".
        append(param?.message)
    }
    builder.setMessage(msg)
    builder.setPositiveButton(R.string.btn_got_it, DialogButtonClickListener(4))
    builder.create().show()
}

/**
 * Shows an error dialog when the media file has an invalid extension. (Its rename button,
 * RenameDialogClickListener, waits on MainActivity and stays in the not-built remainder; the
 * dialog here offers close, which runs onCancel.)
 */
@JvmStatic
fun showInvalidExtensionDialog(
    activity: FragmentActivity,
    param: MediaData,
    mediaInfo: InvalidExtensionException,
    onCancel: Function0<*>,
    onRename: Function1<*, *>
) {
    val message = activity.getString(
        R.string.error_invalid_extension,
        mediaInfo.fileExtension.uppercase(Locale.ROOT),
        mediaInfo.formatExtension.uppercase(Locale.ROOT)
    )
    val builder = AlertDialog.Builder(activity)
    builder.setTitle(R.string.title_dialog_error_invalid_extension)
    builder.setMessage(message)
    // The dialog cannot be cancelled, so the user must choose close or rename and one of the
    // callbacks runs.
    builder.setCancelable(false)
    builder.setNegativeButton(R.string.btn_close) { _, _ -> onCancel.invoke() }
    builder.create().show()
}

/**
 * Requests media read permissions (audio and images on API 33+, external storage before)
 * and hands the result to a handler wrapping [onGranted].
 */
@JvmStatic
fun requestMediaReadPermission(activity: FragmentActivity, onGranted: Function0<*>) {
    val callback = PermissionRequestHandler(onGranted, activity)
    val permissions = ArrayList<String>()
    // API 33 split storage access into per-type media permissions, so audio and images are
    // requested there and the single storage permission before.
    if (Build.VERSION.SDK_INT >= 33) {
        permissions.add("android.permission.READ_MEDIA_AUDIO")
        permissions.add("android.permission.READ_MEDIA_IMAGES")
    } else {
        permissions.add("android.permission.READ_EXTERNAL_STORAGE")
    }
    try {
        PermissionBuilder(activity).permissions(permissions).request(RxCallbackAdapter(2, callback))
    } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r() }
}


/**
 * Shows the "Play with" sheet, offering the user to choose which app to play media.
 */
@JvmStatic
fun showPlayWithDialog(activity: FragmentActivity, mediaData: MediaData) {
    val appConfig = AppDirectories.loadAppConfig(null)
    // The launch intent is null when the configured player package is not installed; it is passed
    // on unchanged.
    val intent = activity.packageManager.getLaunchIntentForPackage(appConfig.musicPlayerAppPkg)
    val builder = AppDirectories.inflateSheetView(activity)
    SheetView.setMessageRes(builder, R.string.action_play_with, false)
    SheetView.addButton(builder, appConfig.musicPlayerAppName, appConfig.musicPlayerAppIcon,
        EditorActionCallback(intent, activity, mediaData, appConfig, 2))
    SheetView.addButtonRes(builder, R.string.action_play_with_other, R.drawable.ic_bubble, false, null,
        CallbackWrapper(activity, mediaData, 5))
    builder.showSheet(null)
}

/**
 * Shows a preview dialog with the player playing the given media.
 */
@JvmStatic
fun showPlayerPreview(activity: FragmentActivity, mediaData: MediaData, mainViewModel: LibraryViewModel) {
    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_player_preview_view, null, false)
        as PlayerPreviewControlView
    val dialog = AlertDialog.Builder(activity).setView(view).create()
    dialog.setCanceledOnTouchOutside(true)
    // The dismiss listener receives the preview view, tying cleanup of the player to closing the
    // dialog.
    dialog.setOnDismissListener(SheetDismissListener(view, 1))
    dialog.show()

    // Start playback
    val playerManager = view.getPlayerManager()
    // The content uri is preferred and the plain url is parsed only when no content uri is set.
    val uri = mediaData.contentUri?.let { Uri.parse(it) } ?: Uri.parse(mediaData.url)
    val mediaItems = arrayListOf(MediaItemData(
        mediaData.id,
        mediaData.title,
        uri,
        "audio/*",
        mediaData.coverImage,
        mediaData.artist,
        16096
    ))
    com.bumptech.glide.d_2.i0(playerManager, mediaItems)
    (view.getPlayerManager() as PlaybackController).restartPlayback()
    (view.getPlayerManager() as PlaybackController).play()

    // Set cover art
    val previewBinding = view.playerPreviewViewBinding
    val coverArt = previewBinding.h as ImageView
    coverArt.setVisibility(View.VISIBLE)
    val fallbackArt = R.drawable.ic_default_thumb
    val placeholder = R.drawable.ic_default_thumb
    val coverImage = mediaData.coverImage
    // Only local media with a non-Int cover image gets an ImageSource; http urls and resource-id
    // covers are bound without one.
    val coverImageObj = if (!mediaData.url.startsWith("http") && coverImage != null && coverImage !is Int) {
        ImageSource(coverImage)
    } else null
    ImageBinder.bind(coverArt, coverImage, coverImageObj, fallbackArt, placeholder)

    // Set duration text
    val controlsBinding = view.playerPreviewControlsBinding
    (controlsBinding.f as TextView).setText(TimeFormatter.formatDuration(mediaData.duration))
    (view.playerPreviewControlsBinding.g as TextView).text = "00:00"

    // Local (non-http) media is passed on to the media interactor
    if (!mediaData.url.startsWith("http")) {
        val mediaUrl = mediaData.url
        val callback = CallbackWrapper(dialog, view, 6)
        val urlList = arrayListOf(mediaUrl)
        mainViewModel.mediaInteractor.execute(MediaListAction(1, urlList), true, ResultHandler(mainViewModel, callback, 0))
    }
}

/**
 * Shows the MediaInfoEditorFragment for the given media list.
 * Shows a toast error if the list is empty.
 */
@JvmStatic
fun showMediaInfoEditor(activity: FragmentActivity, navigator: FragmentNavigator, vararg mediaData: MediaData) {
    val fm = activity.supportFragmentManager
    if (fm.isStateSaved) return

    // An empty vararg shows a toast and opens nothing.
    if (mediaData.isEmpty()) {
        Toaster.makeText(activity, R.string.error_media_list_empty, 0).show()
        return
    }

    // An editor may already be on top
    try {
        // As with the lyric editor, an existing tag editor in the overlay container is popped
        // before the new one is added.
        val existing = fm.findFragmentById(R.id.mainContentOver)
        if (existing is MediaInfoEditorFragment) {
            if (!existing.parentFragmentManager.isStateSaved) {
                existing.parentFragmentManager.popBackStack()
            }
        }
    } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r() }

    val instanceSupplier = fm.fragmentFactory.instantiate(activity.classLoader, MediaInfoEditorFragment::class.java.name)
    FragmentNavigator.showOverlayFragment(fm, instanceSupplier, DispatchLambda(mediaData, 12))
}


/**
 * Shows the save-artwork dialog with "Select" and "Cancel" buttons.
 */
@JvmStatic
fun showSaveArtworkDialog(activity: MainActivity, callback: Function1<*, *>) {
    val context = activity.applicationContext
    val holder = StorageAccessHolder.get(context)
    // The activity keeps the holder that the select button also uses
    activity.activityResultHandler = holder
    val builder = AlertDialog.Builder(activity)
    builder.setTitle(R.string.title_save_artwork)
    builder.setMessage(activity.getString(R.string.message_save_artwork))
    builder.setPositiveButton(R.string.btn_select, MainDialogClickListener(0, holder, activity, callback))
    builder.setNegativeButton(R.string.btn_cancel, DialogButtonClickListener(3))
    builder.create().show()
}

/**
 * Shows a sheet with media details (URL, size, dates, etc.).
 */
@JvmStatic
fun showMediaDetails(activity: FragmentActivity, mediaData: MediaData) {
    val builder = AppDirectories.inflateSheetView(activity)
    SheetView.setMessage(builder, mediaData.title)
    SheetView.addDividerRes(builder, R.string.label_location, 16.0f)
    SheetView.addText(builder, mediaData.url, true)
    SheetView.addDividerRes(builder, R.string.label_size, 16.0f)
    SheetView.addText(builder, FileUtils.formatFileSize(mediaData.size), false)
    SheetView.addDividerRes(builder, R.string.label_created_at, 16.0f)
    // Dates are shown with Date.toString, that is in the device time zone and a fixed
    // English-style format, not localized.
    SheetView.addText(builder, java.util.Date(mediaData.createdAt).toString(), false)
    SheetView.addDividerRes(builder, R.string.label_modified_at, 16.0f)
    SheetView.addText(builder, java.util.Date(mediaData.modifiedAt).toString(), false)
    builder.addSpace(16.0f)
    builder.showSheet(null)
}

/**
 * Collects the media URLs and launches a task with them and [onGranted].
 */
@JvmStatic
fun runWithMediaUrls(activity: MainActivity, mediaDataList: List<MediaData>, onGranted: Function0<*>) {
    // Urls are kept in list order and may contain nulls, one entry per media.
    val urls = ArrayList<String?>(mediaDataList.size)
    for (media in mediaDataList) {
        urls.add(media.url)
    }
    val scope = activity.lifecycleScope
    val onSuccess = ExternalFolderPermissionTask(activity, urls, onGranted, null)
    scope.launch(block = onSuccess as suspend CoroutineScope.() -> Unit)
}

/**
 * Saves the cover art of the given media to the default save location,
 * or shows the save-artwork dialog if no default location is set.
 */
@JvmStatic
fun saveCoverArtToPreferredFolder(activity: MainActivity, mainViewModel: LibraryViewModel, mediaData: MediaData) {
    val locationKey = activity.getString(R.string.pref_key_save_cover_location)
    val saveLocation = com.bumptech.glide.c_2.o(activity).getString(locationKey, null)
    // Both a null and an empty stored location fall through to the picker dialog.
    if (!saveLocation.isNullOrEmpty()) {
        // A save folder is already configured — use it directly
        val resultCallback = DialogCallback(activity, 2)
        val action = MediaMoveAction(mediaData, saveLocation)
        mainViewModel.mediaInteractor.execute(action, false, ResultCallback(resultCallback, 0))
        return
    }

    // No saved folder yet — let the user pick one
    val pickerCallback: Function1<*, *> = DispatchLambda2(7, activity, mainViewModel, mediaData)
    showSaveArtworkDialog(activity, pickerCallback)
}

/**
 * Runs [runWithMediaUrls] for the single given media with a cover action callback.
 */
@JvmStatic
fun applyArtworkToMedia(activity: MainActivity, mainViewModel: LibraryViewModel, mediaData: MediaData) {
    runWithMediaUrls(activity, arrayListOf(mediaData), CoverActions(1, mediaData, activity, mainViewModel))
}

}
