// Not-built remainder of app.media2.MainActivityAction: kinds 1 and 3 are in src/main/java; kind 0
// needs the native ad classes and kind 2 and the startup checks need ConfigStore, Outcome, BannerAdTask,
// ActivityStartTask and MainActivity.continueLaunch, which are not in the build.
package app.media2

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.n0_2
import callbacks.Callbacks
import com.code.app.view.main.MainActivity
import com.code.domain.app.model.AppConfig
import com.code.domain.app.model.MediaData
import dialogs.DialogHelper
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import nativead.NativeAdContainer
import result.Failure
import result.Outcome
import result.Success
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import toast.Toaster
import utils.DisplayUtils
import util.ConfigStore

/**
 * Dispatches on kind: kind 0 adds a native ad card to a view group, kind 2 starts ads once a
 * config outcome arrives, and other kinds run the startup checks for a mandatory update and for
 * maintenance.
 */
class MainActivityAction(
        private val mainActivity: MainActivity,
        // Selects which of the callbacks sharing this class runs.
        private val kind: Int
) : Lambda<Unit>(
        1
), Function1<Any?, Unit> {

    /**
     * For kind 2, a Success or a Failure starts BannerAdTask, using the fetched config on success
     * and ConfigStore's current one on failure. Other outcome types are dropped.
     */
    private fun onResult(result: Outcome) {
        when (kind) {
            2 -> {
                if (result is Success || result is Failure) {
                    val config = if (result is Success) result.data as AppConfig else ConfigStore.current(null)

                    // lifecycleScope ties the ad work to the activity, so it is cancelled when the
                    // activity is destroyed.
                    mainActivity.lifecycleScope.launch {
                        BannerAdTask(mainActivity, config)()
                    }
                }
            }
            else -> {
                // The checks are skipped entirely for a finishing or destroyed activity, so no
                // dialogs are shown and no tasks are started.
                if (!mainActivity.isDestroyed && !mainActivity.isFinishing) {
                    mainActivity.lifecycleScope.launch {
                        ActivityStartTask(mainActivity)(this)
                    }

                    val config = ConfigStore.current(null)

                    // A mandatory update takes priority over maintenance. With forceUpdate set and
                    // a version code of 2408161, the update dialog shows and launch does not
                    // continue here. A code of 2408160 or lower falls through to the maintenance
                    // check.
                    if (config.forceUpdate && config.forceUpdateVersionCode > 2408160) {
                        val updateConfig = ConfigStore.current(null)
                        // Server text is used when present. A null title falls back to the bundled
                        // title, and a null message falls back to the bundled template formatted
                        // with versionName.
                        val updateTitle = updateConfig.updateTitle ?: mainActivity.getString(
                                R.string.title_dialog_mandatory_update
                        )
                        val updateMessage = updateConfig.updateMessage ?: mainActivity.getString(
                                R.string.message_mandatory_update, updateConfig.versionName
                        )
                        // The button runs MainActivityRunnable kind 0, which opens the store page.
                        // forceUpdateCancellable decides whether the dialog can be dismissed.
                        DialogHelper.showImageDialog(
                                mainActivity,
                                R.raw.buildevalution,
                                ImageView.ScaleType.FIT_CENTER,
                                "$updateTitle\n\n$updateMessage",
                                true,
                                mainActivity.getString(R.string.btn_update_now),
                                updateConfig.forceUpdateCancellable,
                                MainActivityRunnable(mainActivity, 0)
                        )
                    } else {
                        val maintenanceConfig = ConfigStore.current(null)
                        if (maintenanceConfig.maintenance) {
                            // A null maintenanceCancelable counts as cancelable.
                            val cancelable = maintenanceConfig.maintenanceCancelable ?: true
                            var message = maintenanceConfig.maintenanceMessage
                            // TextUtils.isEmpty covers both null and empty, so the message passed
                            // with !! below is never null.
                            if (TextUtils.isEmpty(message)) {
                                message = mainActivity.getString(
                                        R.string.message_maintenance,
                                        mainActivity.getString(R.string.app_name)
                                )
                            }
                            val button = mainActivity.getString(R.string.btn_got_it)
                            DialogHelper.showImageDialog(
                                    mainActivity,
                                    R.raw.buildevalution,
                                    ImageView.ScaleType.CENTER_INSIDE,
                                    message!!,
                                    true,
                                    button,
                                    cancelable,
                                    Callbacks.maintenanceAction
                            )
                        }
                        // Launch continues only outside maintenance. During maintenance only the
                        // dialog is shown, and continueLaunch is not called here.
                        if (!maintenanceConfig.maintenance) {
                            mainActivity.continueLaunch()
                        }
                    }
                }
            }
        }
    }

    override fun invoke(input: Any?) {
        when (kind) {
            // Kind 0 wraps the ad in a card with 8 dp padding and 8 dp side and bottom margins but
            // no top margin. The card is hidden when showNativeAd returns false, so an empty frame
            // takes no space.
            0 -> {
                val group = input as ViewGroup
                val layout = FrameLayout(mainActivity)
                val params: ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layout.setPadding(DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8))
                params.setMargins(DisplayUtils.dpToPx(8), 0, DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8))
                layout.layoutParams = params
                layout.setBackgroundResource(R.drawable.bg_ad_item_card_foreground_bordered)
                group.addView(layout)
                layout.visibility = if (!mainActivity.ads().get().showNativeAd(NativeAdContainer(layout, null))) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            else -> onResult(input as Outcome)
        }
    }
}
