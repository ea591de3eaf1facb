package app.media2

import android.content.Context
import app.permission.StorageAccessDelegate
import java.io.File

/**
 * Copies the file to the destination path through the storage access (the folder's SAF grant
 * where plain writes are not allowed), then removes the source. Gives the failure, or null when
 * the file was copied.
 */
fun startCopyingTempFileToDst(fileHelper: StorageAccessDelegate, context: Context, source: File, destinationPath: String): Throwable? =
    try {
        fileHelper.openOutputStream(context, destinationPath, source.length()).use { output ->
            source.inputStream().use { it.copyTo(output) }
        }
        // The source is deleted only after both streams are closed; a false result from delete is
        // ignored and still counts as success.
        source.delete()
        null
    } catch (e: Exception) {
        // Only Exception is caught; an Error propagates to the caller.
        e
    }
