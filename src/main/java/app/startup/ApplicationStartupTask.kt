/*
 * Runs the AppInitializer on the Default dispatcher and suspends the caller until initialization
 * returns.
 */
package app.startup

import com.code.app.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplicationStartupTask(private val application: MainApplication) {

    suspend fun run() {
        val initialize = AppInitializer(application, null)

        withContext(Dispatchers.Default) {
            initialize.invoke(this, null)
        }
    }
}
