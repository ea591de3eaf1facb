/*
 * Creates a new NetworkController for the given Context on each call.
 */
package app.ads3

import android.content.Context

object ContextStoreFactory : (Context) -> NetworkController {
    override fun invoke(p0: Context) = NetworkController(p0)
}
