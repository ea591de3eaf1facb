/*
 * Holds one SharedPreferences instance in a final field that the constructor sets.
 */
package app.ads3;

import android.content.SharedPreferences;

public final class PrefsHolder {
    public final SharedPreferences prefs;

    public PrefsHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
