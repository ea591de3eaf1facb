package app.media.util

import androidx.fragment.app.FragmentActivity
import com.code.app.view.main.MainActivity

/**
 * What the library does once a batch job (tagging, renaming, removing tags) has succeeded; the
 * class is named by its callers only (MediaListObserver), so both members are worked out from
 * there: the files changed on storage, so the library is read again, and the finished job is a
 * point where the app's interstitial may show, paced by the app config's adSeed.
 */
object MediaUtil {

    @JvmStatic
    fun onBatchDone(activity: FragmentActivity?) {
        (activity as? MainActivity)?.viewModel?.loadMedia(null)
    }

    /**
     * The default-argument form: [message] and [mask] are not read.
     */
    @JvmStatic
    fun onBatchDoneDefault(activity: FragmentActivity?, message: String?, mask: Int) {
        // Skipped while the activity is finishing, so no interstitial starts on a closing screen.
        if (activity is MainActivity && !activity.isFinishing) {
            // adSeed is read from the config at each call.
            activity.adManager.get().showInterstitial(AppDirectories.loadAppConfig(null).adSeed, activity)
        }
    }
}
