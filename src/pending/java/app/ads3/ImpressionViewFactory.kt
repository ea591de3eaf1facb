/*
 * Creates an ImpressionView anchored to the given root ViewGroup and copies its six other
 * constructor arguments straight from the dependency.
 */
package app.ads3

import android.view.ViewGroup

/**
 * Impression view — 7 dependency, ImpressionDependency
 */
object ImpressionViewFactory : (ImpressionDependency, ViewGroup) -> ImpressionView {

    override fun invoke(
        dep: ImpressionDependency,
        root: ViewGroup
    ): ImpressionView {
        // Named arguments tie each dependency field to the constructor parameter of the same name,
        // whatever the parameter order.
        return ImpressionView(
            context = dep.context,
            cpuProvider = dep.cpuProvider,
            outputDir = dep.outputDir,
            anchorView = root,
            dataStore = dep.dataStore,
            embyClient = dep.embyClient,
            serverConfig = dep.serverConfig
        )
    }
}
