// Not-built remainder of app.media2.MainActivityRunnable: kinds 0, 1 and the factory kinds are in
// src/main/java; kind 2 needs AdsPreloadTask, ActivityStartTask and the activity's adSettings, which
// exist nowhere in the tree, and no caller creates it.
package app.media2

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.n0_2
import com.code.app.view.main.MainActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/**
 * Every kind reaches the else arm, since this when has no other branch.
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

                // The two launches are separate coroutines in the activity's lifecycle scope, so
                // the start task does not wait for the preload to finish.
                mainActivity.lifecycleScope.launch {
                    ActivityStartTask(mainActivity)(this)
                }
            }
        }
    }
}
