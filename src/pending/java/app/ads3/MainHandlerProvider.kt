/*
 * Returns a Handler that createAsync builds on the main Looper, so any work posted to it runs on
 * the main thread.
 */
package app.ads3

import android.os.Handler
import android.os.Looper
import handlers.HandlerFactory.createAsync

object MainHandlerProvider : () -> Any {
    override fun invoke(): Any {
        val handler: Handler = createAsync(Looper.getMainLooper())
        return handler
    }
}
