package callbacks

import android.view.View
import app.adapter.LoadMoreAdapter
import com.code.app.view.main.MainActivity
import com.code.app.view.main.library.medialist.MediaListFragment
import com.code.domain.app.model.MediaData
import dialogs.DialogHelper
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

/**
 * The delete button of the songs tab's confirmation sheet (kind 10): deletes the songs at the given
 * list positions, showing the progress dialog until the deletion reports back.
 */
class DeleteConfirmCallback(
    private val kind: Int,
    private val positions: List<Int>,
    private val activity: MainActivity,
    private val fragment: MediaListFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val adapter: LoadMoreAdapter = fragment.adapter
        val mediaList = ArrayList<MediaData>()
        // Positions with no song (stale after a reload) are left out.
        positions.forEach { position -> (adapter.getItem(position) as MediaData?)?.let { mediaList.add(it) } }
        // With nothing to delete, no progress dialog opens, since no result would come back to
        // close it.
        if (mediaList.isEmpty()) return
        // Shown before the delete call so it is up before any result can dismiss it.
        DialogHelper.showProgressDialog(activity, activity.getString(R.string.message_delete_files), false) { Unit }
        fragment.viewModel.deleteMedia(mediaList)
    }
}
