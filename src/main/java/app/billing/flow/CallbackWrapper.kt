package app.billing.flow

import android.media.MediaScannerConnection
import app.media.MediaLibrary
import app.media2.ScanCompletionListener
import com.code.data.entities.MediaEntity
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda

/**
 * Single-argument callback whose behaviour is selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
class CallbackWrapper(
    val target: Any?,
    val arg: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Dispatches on kind, so target and arg must hold the types that kind's branch casts them to;
     * a mismatch throws ClassCastException. Branches that do their work through side effects
     * return Unit; only kind 21 returns a value.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            20 -> {
                val callback = p1 as (MediaEntity) -> Any?
                val entity = target as MediaEntity
                // The entity's url is always scanned. deletedUrl is added only when it is not
                // empty, so both the old and the new locations are scanned. The list always holds
                // at least the url, so the direct callback in the else branch is never reached.
                val paths = arrayListOf(entity.url)
                if (!entity.deletedUrl.isNullOrEmpty()) {
                    paths.add(entity.deletedUrl)
                }
                if (paths.isNotEmpty()) {
                    // The flag is shared with the completion listener, which gets the full list of
                    // paths and uses the flag together with them.
                    val scanned = AtomicBoolean()
                    scanned.set(false)
                    MediaScannerConnection.scanFile(
                        (arg as MediaLibrary).context,
                        paths.toTypedArray(),
                        null,
                        ScanCompletionListener(entity, paths, scanned, callback, 1)
                    )
                } else {
                    callback(entity)
                }
            }
        }
        return Unit
    }
}
