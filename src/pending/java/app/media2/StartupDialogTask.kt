/*
 * Gets a ConfigManager from MainActivity.prepareInBackground and registers
 * ShowStartupDialogIfNeededAction with it, passing true.
 */
package app.media2

import app.config.ConfigManager
import com.code.app.view.main.MainActivity

class StartupDialogTask(private val activity: com.code.app.view.main.MainActivity) {
    suspend fun run() {
        val configManager: ConfigManager = MainActivity.prepareInBackground(activity)
        configManager.register(ShowStartupDialogIfNeededAction(activity, 4), true)
    }
}
