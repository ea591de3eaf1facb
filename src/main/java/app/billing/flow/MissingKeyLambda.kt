/*
 * Tells whether a `Bundle` lacks a string key. `invoke` casts its argument to `String`, and
 * `caseIndex` is never read.
 */
package app.billing.flow

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class MissingKeyLambda(
    val caseIndex: Int,
    val bundle: Bundle,
) : Lambda<Any?>(1), (Any?) -> Any? {
    fun isMissing(key: String): Boolean {
        return !bundle.containsKey(key)
    }

    override fun invoke(p1: Any?): Any? {
        val key = p1 as String
        return isMissing(key)
    }
}
