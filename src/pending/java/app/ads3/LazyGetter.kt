/*
 * Reads one of four lazily created services from the container and creates it on the first read;
 * indexes zero to two pick analytics, storage and network, and any other index picks config.
 */
package app.ads3

class LazyGetter(private val container: LazyServices, private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val lazy = container.analytics
                lazy.value
            }
            1 -> {
                val lazy = container.storage
                lazy.value
            }
            2 -> {
                val lazy = container.network
                lazy.value
            }
            else -> {
                val lazy = container.config
                lazy.value
            }
        }
    }
}
