package actions

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.code.domain.app.model.MediaData
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

/**
 * Runs once the files of the songs may be read (kind 5, the songs tab's share): offers the songs to
 * the apps that take audio, through the system chooser, by their MediaStore content URIs (their
 * file URIs when a song has none).
 */
class ShareResultCallback(
    private val fragment: Fragment,
    private val mediaList: List<MediaData>,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        val activity = fragment.activity ?: return
        val uris = ArrayList<Uri>()
        for (media in mediaList) {
            val uri = media.contentUri?.let { Uri.parse(it) } ?: media.url?.let { Uri.fromFile(java.io.File(it)) }
            if (uri != null) uris.add(uri)
        }
        if (uris.isEmpty()) return
        val intent = Intent(if (uris.size == 1) Intent.ACTION_SEND else Intent.ACTION_SEND_MULTIPLE).apply {
            type = "audio/*"
            if (uris.size == 1) putExtra(Intent.EXTRA_STREAM, uris[0])
            else putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.action_share)))
    }
}
