/*
 * Assembles an Impression from one ImpressionDependency and a ViewGroup by running four mappers on
 * the same dependency. Only the view factory receives the ViewGroup.
 */
package app.ads3

import android.view.ViewGroup

/**
 * Builds an Impression and its parts for an impression dependency and its view group.
 */
class ViewGroupBuilder(
    private val factory: ImpressionBuilder
) : Function2<ImpressionDependency, ViewGroup, Any?> {
    override fun invoke(
        impressionDependency: ImpressionDependency,
        p2: ViewGroup
    ): Any? {
        // Each mapper result is cast here, so a wrong type fails with ClassCastException before
        // the Impression is created.
        return Impression(
            impressionDependency,
            ImpressionDependencyMapper.invoke(impressionDependency) as AdCallbacks,
            ImpressionStateMapper.invoke(impressionDependency) as ImpressionStateHandler,
            ImpressionMapper.invoke(impressionDependency) as Callback,
            ImpressionViewFactory.invoke(
                impressionDependency,
                p2
            ) as ImpressionView2
        )
    }
}
