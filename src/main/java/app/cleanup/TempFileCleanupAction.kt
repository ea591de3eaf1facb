package app.cleanup

import io.reactivex.rxjava3.functions.Action
import java.io.File

/**
 * Deletes the temporary file at path (an artwork picked or downloaded for the edit) once the work
 * that used it is done, when deleteFile is set.
 */
class TempFileCleanupAction(private val deleteFile: Boolean, private val path: String?) : Action {
    override fun run() {
        // A null or empty path skips the delete. A failed delete returns false, which is ignored.
        if (deleteFile && !path.isNullOrEmpty()) {
            File(path).delete()
        }
    }
}
