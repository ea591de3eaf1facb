/*
 * Parses a string into a JSONObject, and malformed JSON makes the constructor throw JSONException.
 */
package app.ads3

import org.json.JSONObject

object JsonParser : (String) -> JSONObject {
    override fun invoke(p0: String) = JSONObject(p0)
}
