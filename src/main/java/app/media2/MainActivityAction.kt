package app.media2

import androidx.recyclerview.widget.n0_2
import com.code.app.view.main.MainActivity
import com.code.domain.app.model.MediaData
import dialogs.DialogHelper
import kotlin.jvm.internal.Lambda
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import toast.Toaster

/**
 * The built part: kind 1 finishes the activity and kind 3 opens the media that a file from another
 * app gave in the tag editor; the other kinds (the exit sheet's native ad, the startup update and
 * maintenance checks) are in the not-built remainder under src/pending/java.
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
            3 -> {
                val list = input as List<*>?
                if (!mainActivity.isDestroyed && !mainActivity.isFinishing) {
                    // Cancelling an old dialog may throw; the error is swallowed so the result
                    // below is still handled.
                    try {
                        DialogHelper.activeDialog?.cancel()
                    } catch (e: Throwable) {
                        n0_2.r()
                    }
                    // The reference is cleared whether or not cancel succeeded.
                    DialogHelper.activeDialog = null

                    // A null or empty list shows a not-found toast; otherwise only the first item
                    // is opened.
                    if (list.isNullOrEmpty()) {
                        Toaster.makeText(mainActivity, R.string.error_media_not_found, 0).show()
                    } else {
                        MediaActions.showMediaInfoEditor(mainActivity, mainActivity.navigator.get(), list.first() as MediaData)
                    }
                }
            }
            else -> throw IllegalArgumentException("MainActivityAction kind " + kind + " is in the not-built remainder")
        }
    }
}
