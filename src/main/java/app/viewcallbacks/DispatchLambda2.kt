/*
 * Routes one-argument callbacks by caseId, reading the three captured values as whatever that case
 * needs, and returns Unit except where case 5 returns a display path. invoke is the entry point:
 * cases 6 and 7 forward a picked string to onNameEntered, case 8 forwards the clicked view to
 * onViewClicked, and cases 3, 5 and 12 run inline. No state is kept between calls beyond the
 * constructor values, so each instance serves only the case it was built with. A captured value of
 * the wrong type fails with a ClassCastException at its cast.
 */
package app.viewcallbacks

import android.content.Context
import android.view.MenuItem
import android.view.View
import app.dalvilor.batch.MediaFile2
import app.media2.MediaActions
import com.code.app.view.main.dalvilor.FileListFragment
import toast.Toaster
import app.media2.TagFieldDeleter
import androidx.lifecycle.lifecycleScope
import app.media2.DialogCallback
import app.media2.ExternalFolderPermissionTask
import app.media2.LibraryViewModel
import app.media2.ResultCallback
import com.afollestad.materialdialogs.MaterialDialog as AppDialog
import com.code.app.view.main.MainActivity
import com.code.domain.app.model.MediaData
import com.code.domain.app.model.Promotion
import kotlin.jvm.internal.Lambda
import media.action.MediaMoveAction
import promotion.PromotionDialogManager
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One function object shared by several callbacks; [caseId] selects the behaviour and
 * decides how the three captured values are interpreted. Built part of a merged class: cases 3,
 * 5, 6, 7, 8 and 12 here, the other cases stay in src/pending/java.
 */
class DispatchLambda2(
        val caseId: Int,
        val capturedValue1: Any?,
        val capturedValue2: Any?,
        val capturedValue3: Any?
): Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Takes the string picked in a dialog. Case 6 ignores it and starts the folder-permission task
     * for the captured media list. Every other id, which in practice is case 7, hands the name to
     * MediaMoveAction together with the captured song.
     */
    fun onNameEntered(name: String) {
        when (caseId) {
            6 -> {
                val activity = capturedValue1 as MainActivity
                val mediaList = capturedValue2 as List<*>
                val grantedCallback = capturedValue3 as () -> Unit
                // The task runs in the activity's lifecycleScope, which ties the coroutine to the
                // activity and cancels it when the activity is destroyed.
                activity.lifecycleScope.launch(
                        block = ExternalFolderPermissionTask(activity, mediaList, grantedCallback, null)
                                as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                val activity = capturedValue1 as MainActivity
                val mainViewModel = capturedValue2 as LibraryViewModel
                val mediaData = capturedValue3 as MediaData
                val callback = DialogCallback(activity, 2)
                // The move runs through the view model's media interactor with false as its second
                // argument. Its result reaches a DialogCallback bound to the activity by way of
                // ResultCallback.
                mainViewModel.mediaInteractor.execute(MediaMoveAction(mediaData, name), false, ResultCallback(callback, 0))
            }
        }
    }

    /**
     * Case 8, the remove-fields sheet's button: clears the chosen tag fields of the songs and has
     * the deleter write them.
     */
    fun onViewClicked(view: View) {
        when (caseId) {
            8 -> {
                // positions holds string resource ids of the chosen fields, not list indexes, and
                // each id is matched against the R.string.hint_* values below.
                val positions = capturedValue1 as ArrayList<*>
                val mediaList = capturedValue3 as List<MediaData>
                var includesArtwork = false
                // Worked case: the ids [hint_artist, hint_artwork] null the artist of every song
                // and set includesArtwork, so the deleter gets the whole list and true. An id with
                // no branch changes nothing. An empty selection still calls the deleter, with
                // false.
                for (number in positions) {
                    val intValue = (number as Number).toInt()
                    // Artwork has no field to null here; it only reaches the deleter as a flag.
                    if (intValue == R.string.hint_artwork) {
                        includesArtwork = true
                    }
                    for (data in mediaList) {
                        when (intValue) {
                            R.string.hint_artist -> data.artist = null
                            R.string.hint_album -> data.album = null
                            R.string.hint_album_artist -> data.albumArtist = null
                            R.string.hint_genre -> data.genre = null
                            R.string.hint_year -> data.year = null
                            R.string.hint_disk_number -> data.diskNo = null
                            R.string.hint_track_number -> data.trackNo = null
                            R.string.hint_track_total -> data.trackTotal = null
                            R.string.hint_composer -> data.composer = null
                            R.string.hint_copy_right -> data.copyRight = null
                            R.string.hint_publisher -> data.publisher = null
                            R.string.hint_encoder -> data.encoder = null
                            R.string.hint_comment -> data.comment = null
                            R.string.hint_lyric -> data.lyric = null
                        }
                    }
                }
                (capturedValue2 as TagFieldDeleter).deleteTagFields(mediaList, includesArtwork)
            }
        }
    }

    /**
     * Case 3 is the promotion dialog's main button: p1 is the dialog. Case 5 gives a folder's
     * display path; 6 and 7 take a picked name or folder (onNameEntered).
     */
    override fun invoke(p1: Any?): Any? {
        // Ids that are not listed fall through and return Unit.
        when (caseId) {
            3 -> {
                p1 as AppDialog
                val manager = capturedValue1 as PromotionDialogManager
                // The interaction flag is saved with apply, which writes asynchronously, before
                // any link is opened. It is set even when the promotion has no link.
                manager.preferences.edit().putBoolean("LAST_PROMOTION_INTERACT_PREF_KEY", true).apply()
                (capturedValue2 as Promotion).link?.also {
                    PromotionDialogManager.openUrl(manager, capturedValue3 as Context, it)
                }
            }
            5 -> {
                // Case 5 maps a real path to a display path. For example, with root
                // /storage/emulated/0, the path /storage/emulated/0/Music becomes the internal
                // storage title followed by /Music.
                val filePath = p1 as String
                val activity = capturedValue1 as MainActivity
                val rootFolders = capturedValue2 as List<String>
                val root = capturedValue3 as String

                // The prefix test is case-sensitive. replace then swaps every occurrence of root
                // in the path, not only the leading one.
                if (filePath.startsWith(root, false)) {
                    val rootName = activity.getString(R.string.title_internal_storage)
                    return filePath.replace(root, rootName)
                }

                val rootName = activity.getString(R.string.title_sdcard)
                // The last matching root folder decides the displayed name.
                var result = filePath
                // When no root folder matches, the path is returned unchanged.
                for (r in rootFolders) {
                    if (filePath.startsWith(r, false)) {
                        result = filePath.replace(r, rootName)
                    }
                }
                return result
            }
            8 -> {
                onViewClicked((p1 as View))
            }
            12 -> {
                val mediaList = (p1 as List<MediaData>?)
                val fileListFragment = capturedValue1 as FileListFragment
                // If the fragment is detached, the menu action is dropped silently, with no toast.
                val activity = fileListFragment.activity ?: return Unit

                val menuItem = capturedValue2 as MenuItem
                val mediaFile = (capturedValue3 as MediaFile2)
                // A null or empty lookup result shows the media-not-found toast and stops, so
                // first() below never sees an empty list.
                if (mediaList.isNullOrEmpty()) {
                    Toaster.makeText(activity, R.string.error_media_not_found, 0).show()
                    return Unit
                }

                val media = mediaList.first()
                // Delete and rename-by-tags act on the captured file entry; every other action
                // uses the first looked-up song.
                when (menuItem.itemId) {
                    R.id.action_delete -> {
                        val fileList = arrayListOf(mediaFile)
                        FileListFragment.deleteFiles(fileListFragment, fileList)
                    }
                    R.id.action_save_artwork -> {
                        val ctx = fileListFragment.requireActivity() as MainActivity
                        FileListFragment.defaultPosition.also {
                            MediaActions.saveCoverArtToPreferredFolder(ctx, fileListFragment.storageViewModel, media)
                        }
                    }
                    R.id.action_rename -> {
                        val ctx = activity as MainActivity
                        FileListFragment.defaultPosition.also {
                            MediaActions.applyArtworkToMedia(ctx, fileListFragment.storageViewModel, media)
                        }
                    }
                    R.id.action_play -> {
                        val ctx = fileListFragment.requireActivity()
                        FileListFragment.defaultPosition.also {
                            MediaActions.showPlayerPreview(ctx, media, fileListFragment.storageViewModel)
                        }
                    }
                    R.id.action_rename_by_tags -> {
                        arrayListOf(mediaFile).also { files ->
                            FileListFragment.defaultPosition.also {
                                fileListFragment.runBatchAction(files)
                            }
                        }
                    }
                    R.id.action_edit_tags -> {
                        MediaActions.showMediaInfoEditor(activity, fileListFragment.navigator, media)
                    }
                    R.id.action_view_file_info -> {
                        val ctx = fileListFragment.requireActivity()
                        MediaActions.showMediaDetails(ctx, media)
                    }
                    R.id.action_play_with -> {
                        val ctx = fileListFragment.requireActivity()
                        MediaActions.showPlayWithDialog(ctx, media)
                    }
                    R.id.action_view_lyric -> {
                        val ctx = fileListFragment.requireActivity()
                        MediaActions.openLyricEditor(ctx, fileListFragment.navigator, mediaList.first(), null)
                    }
                }
            }
            6 -> {
                onNameEntered((p1 as String))
            }
            7 -> {
                onNameEntered((p1 as String))
            }
        }
        // Every case except 5 ends here, because case 5 returns its path earlier.
        return Unit
    }
}
