package app.media2

import com.code.app.view.main.MainActivity
import kotlin.jvm.internal.Lambda
import util.StoreLauncher

/**
 * The built part: kind 0 opens the store page, kind 1 runs the welcome screen's granted action and other
 * kinds give the activity's view model factory; kind 2 (ad preloading and the start task) is in the
 * not-built remainder under src/pending/java.
 */
class MainActivityRunnable(
        private val mainActivity: MainActivity,
        // Selects which of the callbacks sharing this class runs.
        private val kind: Int
) : Lambda<Any?>(
        0
), Function0<Any?> {

    private fun run() {
        when (kind) {
            // The package name passed here must match the app's store listing.
            0 -> StoreLauncher.openStore(mainActivity, "tageditor.automatictageditor.audiotagging.audioedit.mp3edit")
            1 -> mainActivity.handlePendingAction()
            else -> throw IllegalArgumentException("MainActivityRunnable kind " + kind + " is in the not-built remainder")
        }
    }

    /**
     * Kinds 0 to 2 perform an action and return Unit; any other kind returns the vmf instance.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0, 1, 2 -> {
                run()
                Unit
            }
            else -> mainActivity.vmf.get()
        }
    }
}
