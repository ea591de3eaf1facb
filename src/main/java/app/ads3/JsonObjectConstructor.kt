package app.ads3

import org.json.JSONObject

/**
 * Constructor reference to [JSONObject] taking a JSON string.
 */
object JsonObjectConstructor : Function1<String, JSONObject> {
    /**
     * Throws JSONException when the string is not a valid JSON object, so callers handle malformed
     * input.
     */
    override fun invoke(json: String): JSONObject = JSONObject(json)
}
