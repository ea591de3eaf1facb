/*
 * Compares against or joins with `target` depending on `caseIndex`. Case 0 tests a nullable string
 * for equality, case 1 tests a pair's first element, and any other case prepends `target` to a
 * string.
 */
package app.billing.flow

import kotlin.jvm.internal.Lambda

class StringMatchLambda(
    val target: String,
    val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val key = p1 as String?
            key == target
        }
        1 -> {
            val pair = p1 as Pair<*, *>
            pair.first == target
        }
        else -> {
            val line = p1 as String
            target + line
        }
    }
}
