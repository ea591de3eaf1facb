/*
 * Predicate over navigation destinations that is true when a destination's id is not a key in the
 * controller's backStackIds map.
 */
package app.billing.flow

import kotlin.jvm.internal.Lambda

class NavDestinationFilter(
    @JvmField val owner: NavigationController,
    @JvmField val kind: Int,
) : Lambda<Boolean>(1), (Any?) -> Boolean {

    fun isNotInBackStack(destination: NavigationDestination): Boolean = when (kind) {
        0 -> !owner.backStackIds.containsKey(destination.id)
        else -> !owner.backStackIds.containsKey(destination.id)
    }

    /**
     * Both kinds give the same result, and the event must be a NavigationDestination or the cast
     * throws.
     */
    override fun invoke(event: Any?): Boolean = when (kind) {
        0 -> isNotInBackStack(event as NavigationDestination)
        else -> isNotInBackStack(event as NavigationDestination)
    }
}
