package prefs;

import android.content.Context;

/**
 * Names of the app's preference files.
 */
public final class PreferenceNames {
    private PreferenceNames() {
    }

    /**
     * The file the default preferences live in (the one PreferenceManager and the settings screen
     * use): the package name followed by "_preferences".
     */
    public static String defaultName(Context context) {
        // Built as PreferenceManager builds it; changing it would read and write a different file.
        return context.getPackageName() + "_preferences";
    }
}
