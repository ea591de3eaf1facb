/*
 * Wraps the given Context in a new SdkContextWrapper on each call.
 */
package app.ads3

import android.content.Context

object ContextWrapperFactory2 : (Context) -> Any {
    override fun invoke(context: Context): Any = SdkContextWrapper(context)
}
