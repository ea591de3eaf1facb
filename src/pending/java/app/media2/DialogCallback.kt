// Not-built remainder of the merged class app.media2.DialogCallback: kinds 0 and 1 (the ad manager told
// that a dialog closed), whose AdManager.onDialogClosed is not in the build; kind 2 (a written file's
// path or error) is in src/main/java/app/media2/DialogCallback.kt.
package app.media2

import com.code.app.view.main.MainActivity
import kotlin.jvm.internal.Lambda

/**
 * The kind passed at construction is never changed, so every call on one instance takes the same
 * branch; the arity 2 given to Lambda matches Function2.
 */
class DialogCallback(
        private val mainActivity: MainActivity,
        // Selects which of the callbacks sharing this class runs.
        private val kind: Int
) : Lambda<Unit>(
        2
), Function2<Any?, Any?, Unit> {

    private fun onDialogResult(result: Boolean) {
        when (kind) {
            // Kinds 0 and 1 behave the same: the ad manager is told the dialog closed only when
            // the result is false.
            0 -> if (!result) {
                mainActivity.ads().get().onDialogClosed()
            }
            else -> if (!result) {
                mainActivity.ads().get().onDialogClosed()
            }
        }
    }

    /**
     * Kinds 0 and 1 read the Boolean from the second argument; other kinds take a file name and an
     * optional error.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            // A second argument that is not a Boolean throws ClassCastException here; other kinds
            // do nothing in invoke.
            0 -> onDialogResult(second as Boolean)
            1 -> onDialogResult(second as Boolean)
        }
    }
}
