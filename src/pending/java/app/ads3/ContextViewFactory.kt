package app.ads3

import android.content.Context

/**
 * Creates a [ContextViewWrapper] for the given context.
 */
object ContextViewFactory : Function1<Context, ContextViewWrapper> {
    /**
     * Each call builds a fresh wrapper; nothing is cached per context.
     */
    override fun invoke(context: Context): ContextViewWrapper = ContextViewWrapper(context)
}
