// Not-built remainder of app.media2.MainActivityRunnable: kinds 0, 1 and the factory kinds are in src/main/java; this
// kind needs AdsPreloadTask, ActivityStartTask and the activity's adSettings and vmf, which exist
// nowhere in the tree, and no caller creates it.
package app.media2

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.n0_2
import com.code.app.view.main.MainActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import util.StoreLinks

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
            0 -> StoreLinks.openStorePage(mainActivity, "tageditor.automatictageditor.audiotagging.audioedit.mp3edit")
            1 -> mainActivity.handlePendingAction()
            else -> {
                val objects = arrayOfNulls<Any>(
                        0
                )
                n0_2.o(*objects)

                // Ads are preloaded only when ad settings are enabled; ActivityStartTask runs
                // either way.
                if (mainActivity.adSettings.get().isEnabled()) {
                    mainActivity.lifecycleScope.launch {
                        AdsPreloadTask(mainActivity)(this)
                    }
                }

                mainActivity.lifecycleScope.launch {
                    ActivityStartTask(mainActivity)(this)
                }
            }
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
