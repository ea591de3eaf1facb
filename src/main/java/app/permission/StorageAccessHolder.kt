/*
 * Keeps one process-wide StorageAccessDelegate, created on first use from the application context
 * and initialized with the external storage root, and provides the TV-mode check used by the
 * permission flow.
 */
package app.permission

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Environment

object StorageAccessHolder {

    private var storage: StorageAccessDelegate? = null

    @JvmField
    val listeners = ArrayList<Any>()

    @JvmStatic
    fun isTvMode(context: Context): Boolean =
        (context.applicationContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

    /**
     * Synchronized so that concurrent first calls create and initialize only one instance.
     */
    @Synchronized
    fun get(context: Context): StorageAccessDelegate {
        if (storage == null) {
            storage = StorageAccessDelegate(context.applicationContext).apply {
                initialize(context, Environment.getExternalStorageDirectory().absolutePath)
            }
        }
        return storage!!
    }
}
