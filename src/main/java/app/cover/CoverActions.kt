/*
 * Bundles six zero-argument actions into one function object, picked by kind, with first, second
 * and third cast to the types each branch expects. Kinds 1 to 4 start UI work (rename dialog,
 * tag-field chooser, info editor, lyric color fade) and return Unit. Kind 5 writes a song's
 * embedded artwork to a JPEG and returns its path or an empty string. Kind 6 downloads an image
 * URL into a Downloads cache folder and returns the saved path. Passing the wrong value types for
 * a kind fails with ClassCastException.
 */
package app.cover

import android.graphics.Bitmap
import app.billing.flow.EditorActionCallback
import app.media2.LibraryViewModel
import com.code.app.view.main.MainActivity
import com.code.domain.app.model.MediaData
import dialogs.DialogHelper
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import android.graphics.BitmapFactory
import app.lyric.LyricLineItem
import app.media.MediaLibrary
import app.permission.StorageAccessDelegate
import app.permission.StorageAccessHolder
import com.code.data.entities.MediaEntity
import com.code.app.view.main.lyriceditor.LyricEditorFragment
import android.net.Uri
import android.webkit.URLUtil
import app.files.FileUtils
import app.media.MediaTagSearcher
import app.media.util.AppDirectories
import java.io.File
import java.io.IOException
import java.util.Date
import kotlin.jvm.internal.Lambda
import app.media2.MediaActions
import toast.Toaster
import app.dalvilor.batch.MediaFile2
import app.signals.ChooserHelper
import com.code.app.view.main.library.details.MediaListDetailsFragment

// The kind selects which bundled action runs; first, second and third hold the values it works on.
class CoverActions(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Nothing runs until invoke, so the object can be handed out as a callback and run later; a
     * kind outside 1 to 6 throws IllegalArgumentException.
     */
    override fun invoke(): Any? {
        return when (kind) {
            1 -> {
                val fragment = second as MainActivity
                val viewModel = third as LibraryViewModel
                val data = first as MediaData
                // Only the last path segment prefills the dialog, e.g. "/music/a/song.mp3" gives
                // "song.mp3"; the same name also goes to the callback with the activity, view
                // model and song.
                val fileName = File(data.url).name

                DialogHelper.showInputDialog(
                    fragment,
                    R.string.title_rename_file,
                    R.string.message_rename_file,
                    R.string.message_rename_file,
                    1,
                    fileName,
                    EditorActionCallback(fileName, fragment, viewModel, data, 3),
                )
                Unit
            }

            2 -> {
                val activity = first as MainActivity
                val listener = second as ArrayList<MediaData>
                val fragment = third as MediaListDetailsFragment
                val model = fragment.viewModel
                // The titles list starts empty and is handed to the chooser callback as it is.
                val titles = arrayListOf<Any?>()
                // The remove-fields sheet, as the Songs tab's action mode shows it (BatchActionLambda
                // mode 0): on the songs as read from their files.
                activity.viewModel.tagMediaFiles(listener.map { MediaFile2(it.url) }.toTypedArray()) { files ->
                    if (files == null) return@tagMediaFiles Toaster.makeText(activity, R.string.error_media_not_found, 0).show()
                    ChooserHelper.show(activity, EditorActionCallback(activity, titles, model, files, 1))
                }
                Unit
            }

            3 -> {
                val fragment = first as MediaListDetailsFragment
                val activity = second as MainActivity
                val mediaDatas = third as List<MediaData>

                // The selection's action mode is closed before the editor opens; when it is null
                // nothing is finished.
                fragment.actionMode?.finish()

                // All selected songs are spread into the vararg call, so a single editor receives
                // the whole list.
                MediaActions.showMediaInfoEditor(activity, fragment.navigator, *mediaDatas.toTypedArray())
                Unit
            }

            4 -> {
                val logcat = first as LyricLineItem
                val lines = second as List<*>
                val fragment = third as LyricEditorFragment

                // The fade is delegated entirely to the line item, using the fragment's normal
                // text color as the target.
                logcat.fadeColors(lines, fragment.normalTextColor)
                Unit
            }

            5 -> {
                val library = first as MediaLibrary
                val media = second as MediaEntity
                val cacheDirectory = third as String

                // Stays empty when the tags hold no artwork, the bytes fail to decode, or no
                // output stream opens.
                var resultImagePath = ""

                library.readTags(media, true, true).getArtwork()?.binaryData?.let { coverBytes ->
                    val cover = BitmapFactory.decodeByteArray(coverBytes, 0, coverBytes.size) ?: return@let

                    val context = library.context
                    val streamIO = StorageAccessHolder.get(context)
                    // The image takes the media file's base name plus .jpg, e.g. "/x/Song.flac"
                    // becomes "Song.jpg" in cacheDirectory, so a later call for the same song
                    // writes to the same path.
                    val file = File(media.url).nameWithoutExtension + ".jpg"
                    val imgPath = File(cacheDirectory, file).absolutePath
                    // The stream comes from the storage access delegate; the cast throws if the
                    // holder returns another type.
                    val os = (streamIO as StorageAccessDelegate).openOutputStream(context, imgPath, null)
                    if (os != null) {
                        // use closes the stream after a quality-100 JPEG compress, and the path is
                        // recorded only after that.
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

                // A URL parsed without a scheme gets https set as its scheme before the request is
                // built.
                if (uri.scheme.isNullOrEmpty()) {
                    uri = uri.buildUpon().scheme("https").build()
                }

                val formattedUrl = uri.toString()
                val builder = okhttp3.Request.Builder()
                builder.url(formattedUrl)
                val request = builder.build()

                // execute blocks the calling thread until the response arrives; use closes the
                // response on every exit path, including the throws below.
                manager.client
                    .newCall(request)
                    .execute()
                    .use { response ->
                        val success = response.isSuccessful
                        val message = response.message()
                        val code = response.code()

                        // A non-successful status throws an IOException whose cause carries both
                        // the given and the formatted URL.
                        if (!success) {
                            throw IOException(
                                "Request not success. $code $message",
                                IOException("Request not success for url $url (final url $formattedUrl). Error $code $message"),
                            )
                        }

                        // A missing header reads as "", which contains no "image/", so responses
                        // without a content type are rejected as well.
                        val contentTypeHeader = response.header("content-type", "")

                        if (contentTypeHeader != null && !contentTypeHeader.contains("image/", false)) {
                            throw IOException("Content type is not image type (type $contentTypeHeader) \n\n$uri")
                        }

                        // The name is "cover", then "_" and the sanitized query if one is given,
                        // then "_" and the current epoch millis, then "_" plus the guessed name,
                        // or ".jpg" when guessFileName returns null, e.g.
                        // "cover_abba_<millis>_image.jpg".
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

                        // The first element of the selected cache-dir result is cast to File and
                        // used as the parent of Downloads.
                        val imagePath = AppDirectories.selectCacheDir(manager.context).first as File
                        val downloadFolder = File(imagePath, "Downloads")
                        if (!downloadFolder.exists()) {
                            downloadFolder.mkdirs()
                        }

                        val outputFile = File(downloadFolder, fileName)
                        // When the body or its source is null nothing is written, and the check
                        // below throws.
                        response.body()?.source()?.use { src ->
                            okio.Okio.buffer(okio.Okio.sink(outputFile)).use { sink ->
                                sink.writeAll(src)
                            }
                        }

                        // An absent or zero-length file throws, so a returned path always points
                        // to a file with content.
                        if (!outputFile.exists() || outputFile.length() <= 0) {
                            throw IOException("Image was not downloaded")
                        }

                        outputFile.absolutePath
                    }
            }
            else -> throw IllegalArgumentException("CoverActions kind $kind is not built (src/pending/java/app/cover/CoverActions.kt)")
        }
    }
}
