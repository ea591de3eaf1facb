/*
 * Creates a new, empty org.json JSONObject on each invocation.
 */
package app.ads3

import org.json.JSONObject

object JsonObjectFactory : () -> JSONObject {
    override fun invoke() = JSONObject()
}
