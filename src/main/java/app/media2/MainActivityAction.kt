package app.media2

import com.code.app.view.main.MainActivity
import kotlin.jvm.internal.Lambda

/**
 * The built part: kind 1 finishes the activity; the other kinds (the exit sheet's native ad, the
 * startup update and maintenance checks, and kind 3, opening the media that a file from another
 * app gave in the tag editor, which is not built yet) are in the not-built remainder under
 * src/pending/java.
 */
class MainActivityAction(
        private val mainActivity: MainActivity,
        // Selects which of the callbacks sharing this class runs.
        private val kind: Int
) : Lambda<Unit>(
        1
), Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        when (kind) {
            1 -> mainActivity.finish()
            else -> throw IllegalArgumentException("MainActivityAction kind " + kind + " is in the not-built remainder")
        }
    }
}
