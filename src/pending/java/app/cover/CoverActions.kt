// Not-built remainder of the merged class app.cover.CoverActions: the kinds that need classes of other
// areas or library internals (navigation, OkHttp certificate pinning); kind 4, the lyric editor's
// colour fade back, is in src/main/java under the same name.
package app.cover

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.webkit.URLUtil
import androidx.fragment.app.c1_2
import androidx.fragment.app.f0_2
import app.actions.MediaActionCallback
import dialogs.DialogHelper
import app.files.FileUtils
import app.lyric.LyricLineItem
import app.media.MediaLibrary
import app.media.MediaTagSearcher
import app.media2.LibraryViewModel
import app.media2.MediaActions
import app.permission.StorageAccessDelegate
import app.permission.StorageAccessHolder
import app.signals.ChooserHelper
import app.media.util.AppDirectories
import com.code.app.view.main.MainActivity
import com.code.app.view.main.library.details.MediaListDetailsFragment
import com.code.app.view.main.lyriceditor.LyricEditorFragment
import com.code.data.entities.MediaEntity
import com.code.domain.app.model.MediaData
import ko.v_2
import java.io.File
import java.io.IOException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Date
import kotlin.jvm.internal.Lambda
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

// The kind selects which bundled action runs; first, second and third hold the values it works on.
class CoverActions(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val navigator = second as y1.m_2
                val fragment = third as f0_2

                // Every entry in the navigator's current list is passed to c, with a verbose log
                // line first when that level is enabled.
                navigator.f.value.forEach { entry ->
                    if (c1_2.I(Log.VERBOSE)) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry $entry due to fragment $fragment viewmodel being cleared",
                        )
                    }

                    navigator.c(entry)
                }
                Unit
            }

            1 -> {
                val fragment = second as MainActivity
                val viewModel = third as LibraryViewModel
                val data = first as MediaData
                val fileName = File(data.url).name

                // The current file name fills the input, and the callback gets that same name to
                // compare against the entry.
                DialogHelper.showInputDialog(
                    fragment,
                    R.string.title_rename_file,
                    R.string.message_rename_file,
                    R.string.message_rename_file,
                    1,
                    fileName,
                    MediaActionCallback(fileName, fragment, viewModel, data, 3),
                )
                Unit
            }

            2 -> {
                val activity = first as MainActivity
                val listener = second as ArrayList<String>
                val fragment = third as MediaListDetailsFragment
                val model = fragment.viewModel
                val titles = arrayListOf<String>()
                ChooserHelper.show(activity, MediaActionCallback(activity, titles, model, listener, 1))
                Unit
            }

            3 -> {
                val fragment = first as MediaListDetailsFragment
                val activity = second as MainActivity
                val mediaDatas = third as List<MediaData>

                // Any open action mode is finished before the editor opens for the selected items.
                fragment.actionMode?.finish()

                // All selected items go to one editor call as varargs.
                MediaActions.showMediaInfoEditor(activity, fragment.navigator, *mediaDatas.toTypedArray())
                Unit
            }

            5 -> {
                val library = first as MediaLibrary
                val media = second as MediaEntity
                val cacheDirectory = third as String

                // The empty string is returned when the tags hold no artwork or no output stream
                // could be opened.
                var resultImagePath = ""

                library.readTags(media, true, true).artwork()?.O?.let { coverBytes ->
                    val cover = BitmapFactory.decodeByteArray(coverBytes, 0, coverBytes.size)

                    val context = library.context
                    val streamIO = StorageAccessHolder.get(context)
                    // The cover file name comes from the media file with ".jpg" appended, so each
                    // track maps to one cache file and a later call overwrites it.
                    val file = v_2.i0(File(media.url)) + ".jpg"
                    val imgPath = File(cacheDirectory, file).absolutePath
                    val os = (streamIO as StorageAccessDelegate).openOutputStream(context, imgPath, null)
                    if (os != null) {
                        // The stream is closed even if compression throws; the path is recorded
                        // only after writing finishes.
                        os.use { i ->
                            cover.compress(Bitmap.CompressFormat.JPEG, 100, i)
                        }
                        resultImagePath = imgPath
                    }
                }
                resultImagePath
            }

            6 -> {
                val url = first as String
                val manager = second as MediaTagSearcher
                val query = third as String?

                var uri = Uri.parse(url)

                // A URL with no scheme, such as a bare host and path, gets https so the HTTP
                // client can accept it.
                if (uri.scheme.isNullOrEmpty()) {
                    uri = uri.buildUpon().scheme("https").build()
                }

                val formattedUrl = uri.toString()
                val builder = okhttp3.Request.Builder()
                builder.url(formattedUrl)
                val request = builder.build()

                manager.httpClient
                    .newCall(request)
                    .execute()
                    .use { response ->
                        val success = response.isSuccessful
                        val message = response.message()
                        val code = response.code()

                        // The outer message stays short for display, and the nested cause carries
                        // both the given and the formatted URL for logs.
                        if (!success) {
                            throw IOException(
                                "Request not success. $code $message",
                                IOException("Request not success for url $url (final url $formattedUrl). Error $code $message"),
                            )
                        }

                        val contentTypeHeader = response.header("content-type", "")

                        // A missing content-type header reads as empty and is rejected; any value
                        // not starting with "image/" is rejected too.
                        if (contentTypeHeader != null && !cp.k_2.B0(contentTypeHeader, "image/", false)) {
                            throw IOException("Content type is not image type (type $contentTypeHeader) \n\n$uri")
                        }

                        // The name is "cover", then "_" and the sanitized query when a query is
                        // given, then "_", the current epoch millis, and "_" with the guessed file
                        // name; without a guess it ends in ".jpg", e.g.
                        // "cover_song_1700000000000.jpg".
                        val fileName =
                            URLUtil.guessFileName(
                                formattedUrl,
                                response.header("content-disposition", null),
                                contentTypeHeader)?.let { filename ->
                                StringBuilder("cover")
                                    .append(
                                        query?.let {
                                            "_${FileUtils.sanitizeFileName(it)}"
                                        } ?: "",
                                    ).append('_')
                                    .append(Date().time)
                                    .append('_')
                                    .append(filename)
                                    .toString()
                            }
                                ?: StringBuilder("cover")
                                    .append(
                                        query?.let {
                                            "_${FileUtils.sanitizeFileName(it)}"
                                        } ?: "",
                                    ).append('_')
                                    .append(Date().time)
                                    .append(".jpg")
                                    .toString()

                        val imagePath = AppDirectories.selectCacheDir(manager.context).first as File
                        val downloadFolder = File(imagePath, "Downloads")
                        // The Downloads folder is created on first use so the file sink below can
                        // open its target.
                        if (!downloadFolder.exists()) {
                            downloadFolder.mkdirs()
                        }

                        val outputFile = File(downloadFolder, fileName)
                        // A response without a body writes nothing, and the check below turns that
                        // into an error.
                        response.body()?.source()?.use { src ->
                            okio.Okio.buffer(okio.Okio.sink(outputFile)).use { sink ->
                                sink.writeAll(src)
                            }
                        }

                        // An empty or absent file counts as a failed download even when the
                        // request itself succeeded.
                        if (!outputFile.exists() || outputFile.length() <= 0) {
                            throw IOException("Image was not downloaded")
                        }

                        outputFile.absolutePath
                    }
            }

            7 -> {
                val pinner = first as rp.o_2
                val peerCertificates = second as List<Certificate>
                val hostname = third as String
                // Falls back to the unchanged chain when no cleaner is set.
                (pinner.b?.c(hostname, peerCertificates) ?: peerCertificates).map {
                    it as X509Certificate
                }
            }

            else -> {
                val pinner = first as rp.o_2
                val handshake = second as rp.y_2
                val address = third as rp.a_2
                // This branch needs b to be set and throws otherwise, unlike the branch above that
                // falls back to the raw chain.
                val cleaner = pinner.b!!
                val certificates = handshake.a()
                // Certificates come from the handshake and the host from the address.
                cleaner.c(address.i.d, certificates)
            }
        }
    }
}
