/*
 * Builds one of two components, chosen by kind. The context comes from source and the remaining
 * dependencies from holder. Kind 0 yields a ServiceHandle and every other kind yields an
 * AppContainer. In both branches source must be an SdkDependencies, or the cast throws
 * ClassCastException.
 */
package app.ads3

class ComponentFactory5(
    val source: AndroidComponent,
    val holder: ApplicationComponent,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {

            0 -> {
                val app = source as SdkDependencies
                val ctx = app.context
                val ref = holder.getViewCache()
                ServiceHandle(ctx, ref)
            }

            else -> {
                val app = source as SdkDependencies
                val ctx = app.context
                val config = app.android
                val provider = holder.session
                val logger = app.getLogger()
                AppContainer(ctx, config, provider, logger)
            }
        }
    }
}
