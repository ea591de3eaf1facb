/*
 * Supplies a fresh, empty ConcurrentHashMap with untyped keys and values on every call.
 */
package app.ads3

import java.util.concurrent.ConcurrentHashMap

/**
 * Factory for concurrent map.
 */
object ConcurrentMapFactory2 : Function0<Any?> {
    override fun invoke(): Any? {
        return ConcurrentHashMap<Any?, Any?>()
    }
}
