package settings

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * The order of the tag editor's fields, kept in the default preferences under
 * editor_field_order as the field names joined by commas.
 */
object EditorSettings {

    private const val KEY_FIELD_ORDER = "editor_field_order"

    @JvmField
    val DEFAULT_FIELD_ORDER = listOf(
        "Title", "Artist", "Album Artist", "Album", "Genre", "Track Number", "Track Total",
        "Disc Number", "Year", "Composer", "Comment", "Copyright", "Publisher", "Encoder", "Lyrics"
    )

    /**
     * The saved order; fields missing from it (none saved yet, or added later) follow in their
     * default order, so every field stays on the form.
     */
    @JvmStatic
    fun getFieldOrder(context: Context): List<String> {
        // Names not in the default list are dropped, so a stale preference cannot add a field. An
        // empty string yields no saved names.
        val saved = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(KEY_FIELD_ORDER, null)
            ?.split(",")
            ?.filter { it in DEFAULT_FIELD_ORDER }
            ?: emptyList()
        // Example: a saved "Year,Title" gives Year, Title, then Artist and the remaining fields in
        // default order.
        return saved + DEFAULT_FIELD_ORDER.filter { it !in saved }
    }

    @JvmStatic
    fun setFieldOrder(context: Context, order: List<String>) {
        // Names are joined with unescaped commas, so a field name must not contain a comma.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(KEY_FIELD_ORDER, order.joinToString(","))
            .apply()
    }
}
