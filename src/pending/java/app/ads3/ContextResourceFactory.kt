/*
 * Wraps a Context in a new ResourceLoader on each call.
 */
package app.ads3

import android.content.Context

object ContextResourceFactory : (Context) -> ResourceLoader {

    override fun invoke(c: Context): ResourceLoader {
        return ResourceLoader(c)
    }
}
