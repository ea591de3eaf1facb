/*
 * Applies an app config and then starts ads for the main activity. ApplyConfigTask runs on the IO
 * dispatcher and finishes before any loading starts. The interstitial loads only if its config is
 * available and it is not already loaded. The open-app ad loads whenever its config is available,
 * and then the banner view shows the ad manager's ad.
 */
package app.media2

import com.quatera.lib.DefaultBannerAdDisplayView
import com.code.app.view.main.MainActivity
import com.code.domain.app.model.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerAdTask(
        private val mainActivity: MainActivity,
        private val config: AppConfig
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            ApplyConfigTask(mainActivity, config)(this)
        }

        val ad = mainActivity.adManager.get().getInterstitial().get()
        val enabled = ad.adConfig.isAvailable()
        val loader = ad.rotation
        if (enabled && !loader.isLoaded()) {
            val settings = ad.adConfig
            if (settings.isAvailable()) {
                loader.load(settings)
            }
        }

        val openApp = mainActivity.adManager.get().openApp.get()
        val openAppSettings = openApp.adConfig
        if (openAppSettings.isAvailable()) {
            openApp.rotation.load(openAppSettings)
        }

        val view = mainActivity.binding.bannerView as DefaultBannerAdDisplayView
        view.showAd(mainActivity.adManager.get())
    }
}
