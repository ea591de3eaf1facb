/*
 * Each call wraps the given Context in a new ContextHolder and returns it.
 */
package app.ads3

import android.content.Context

object ContextWrapperFactory : (Context) -> Any? {
    override fun invoke(header: Context): Any? {
        val ctx = header
        val wrapper = ContextHolder(ctx)
        return wrapper
    }
}
