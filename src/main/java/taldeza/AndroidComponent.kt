package taldeza

import android.provider.MediaStore
import com.code.app.view.main.library.lyrics.LyricFileListViewModel
import com.code.domain.app.model.MediaFile
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the lyric file list: the .lrc files the MediaStore knows (the app scans each lyric file
 * it saves into it), newest first as the store orders them. Files no longer on disk are left out;
 * the title is the file name without its extension.
 */
class AndroidComponent(
    private val viewModel: LyricFileListViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> List<MediaFile> {

    override suspend fun invoke(scope: CoroutineScope): List<MediaFile> {
        val files = ArrayList<MediaFile>()
        // Any throwable from the query, like a null cursor, gives an empty list instead of an
        // error.
        val cursor = try {
            viewModel.context.contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED),
                MediaStore.MediaColumns.DATA + " LIKE ?",
                arrayOf("%.lrc"),
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
            )
        } catch (e: Throwable) {
            androidx.recyclerview.widget.n0_2.r()
            null
        } ?: return files
        // use closes the cursor even if a row throws partway through the loop.
        cursor.use { c ->
            while (c.moveToNext()) {
                // Column 0 is DATA and column 1 is DATE_MODIFIED, in projection order. Rows with
                // no path are skipped.
                val path = c.getString(0) ?: continue
                val file = File(path)
                if (!file.exists()) continue
                // date_modified is in seconds; the list works in milliseconds like the songs.
                files.add(MediaFile(file.nameWithoutExtension, path, c.getLong(1) * 1000))
            }
        }
        return files
    }
}
