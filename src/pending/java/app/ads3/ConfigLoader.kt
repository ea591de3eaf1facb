package app.ads3

import android.content.SharedPreferences
import android.util.Log
import org.json.JSONObject

/**
 * Reads the stored config JSON from shared preferences, falling back to an empty object.
 */
object ConfigLoader : Function1<Marker, AppConfig> {
    override fun invoke(marker: Marker): AppConfig {
        val json = try {
            val prefs: SharedPreferences = (marker as SdkDependencies).getSharedPreferences()
            // A missing key or a stored null both fall back to an empty JSON object.
            JSONObject(prefs.getString("config", "{}") ?: "{}")
        } catch (e: Exception) {
            // Any failure while reading or parsing is logged and replaced with empty config rather
            // than thrown.
            Log.e(LogTags.TAG, "Error reading config from shared preferences", e)
            JSONObject()
        }
        return AppConfig(json)
    }
}
