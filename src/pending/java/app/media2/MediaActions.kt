// Not-built remainder of app.media2.MediaActions: the MediaStore queries (album art, genre names and
// memberships, grouping by genre) and the lyric functions (paste, add-lyric sheet, binary confirm,
// opening the editor, the media error dialogs, the media read permission request, "play with",
// the player preview and the tag editor's: showMediaInfoEditor, showMediaDetails, showSaveArtworkDialog)
// are in src/main/java/app/media2/MediaActions.kt; these functions need
// screens and classes of other areas (main activity, lyric and tag editors, player, cover actions) that are
// not in the build yet.
package app.media2

import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.util.ArrayMap
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.billing.flow.CallbackWrapper
import app.billing.flow.EditorActionCallback
import app.billing.flow.PurchaseFlowLambda
import app.cover.CoverActions
import app.mediaplayer.PlaybackController
import app.media3.MediaItemData
import app.permission.StorageAccessHolder
import app.sheetview.listeners.SheetDismissListener
import app.ads3.RxCallbackAdapter
import app.files.FileUtils
import app.lyric.FragmentCallback
import app.ui.list.FragmentNavigator
import app.viewcallbacks.DispatchCallback
import app.viewcallbacks.DispatchLambda
import images.ImageSource
import core.ActionRepository
import dialogs.ButtonClickListener
import com.code.app.sheetview.SheetView
import com.code.app.view.base.BaseFragment
import com.code.app.view.main.MainActivity
import com.code.app.view.main.lyriceditor.LyricEditorFragment
import com.code.app.view.main.lyriceditor.LyricViewerFragment
import com.code.app.view.main.player.PlayerPreviewControlView
import com.code.app.view.main.tageditor.MediaInfoEditorFragment
import com.code.domain.app.model.AudioEmbeddedCover
import com.code.domain.app.model.MediaData
import com.code.domain.app.model.MediaGenre
import com.google.android.gms.internal.ads.TimeFormatter
import toast.Toaster
import errors.MediaNotFoundException
import formats.MediaFormatInfo
import fragments.FragmentProvider
import media.action.MediaListAction
import media.action.MediaMoveAction
import permissions.PermissionBuilder
import promotion.ImageBinder
import app.media.util.AppDirectories
import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

// Media-related UI actions: lyric editing, cover art, playback dialogs and media details.

object MediaActions {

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
    builders.ActionRepository.launch(scope, null, 0, onSuccess, 3)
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
        val resultCallback = ResultCallback(activity, 2)
        val action = MediaMoveAction(mediaData, saveLocation)
        mainViewModel.mediaInteractor.execute(action, false, DialogCallback(resultCallback, 0))
        return
    }

    // No saved folder yet — let the user pick one
    val pickerCallback: Function1<*, *> = DispatchCallback(7, activity, mainViewModel, mediaData)
    showSaveArtworkDialog(activity, pickerCallback)
}

/**
}

/**
 * Runs [runWithMediaUrls] for the single given media with a cover action callback.
 */
@JvmStatic
fun applyArtworkToMedia(activity: MainActivity, mainViewModel: LibraryViewModel, mediaData: MediaData) {
    runWithMediaUrls(activity, arrayListOf(mediaData), CoverActions(1, mediaData, activity, mainViewModel))
}

}
