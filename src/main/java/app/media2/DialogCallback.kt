package app.media2

import com.code.app.view.main.MainActivity
import kotlin.jvm.internal.Lambda
import toast.Toaster

/**
 * Built part of a merged class: kind 2 here; kinds 0 and 1 (the ad manager) stay in
 * src/pending/java.
 */
class DialogCallback(
        private val mainActivity: MainActivity,
        // Selects which of the callbacks sharing this class runs.
        private val kind: Int
) : Lambda<Unit>(
        2
), Function2<Any?, Any?, Unit> {

    /**
     * Kinds 0 and 1 read the Boolean from the second argument; other kinds take a file name and an
     * optional error.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            else -> {
                val file = first as String
                val error = second as Throwable?
                if (file.length == 0) {
                    MediaActions.showMediaDetailsError(mainActivity, error)
                } else {
                    Toaster.makeText(1, mainActivity, file).show()
                }
            }
        }
    }
}
