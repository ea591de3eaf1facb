/*
 * Wraps a one-argument callback as an l0_2 and forwards each received value to it; equals and
 * hashCode follow the callback, so two wrappers around one function count as equal.
 */
package app.cover

import androidx.lifecycle.l0_2

class LiveDataObserver(
    @JvmField val kind: Int,
    @JvmField val callback: (Any?) -> Any?,
) : l0_2,
    kotlin.jvm.internal.FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is l0_2 && other is kotlin.jvm.internal.FunctionAdapter && callback == (other as LiveDataObserver).callback
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun a(o: Any?) {
        callback(o)
    }
}
