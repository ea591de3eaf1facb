/*
 * Holds one SharedPreferences instance, set at construction and never replaced.
 */
package app.ads3;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public final SharedPreferences prefs;

    public PreferencesHolder(SharedPreferences sharedPreferences) {
        prefs = sharedPreferences;
    }
}
