package util;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import theme.ThemePrefs;

/**
 * Context and theme steps shared by the app's activities.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * The context an activity or the application attaches. The app has no language setting of
     * its own, so it is the context given.
     */
    public static Context wrapContext(Context context) {
        // Returned unchanged, so callers can pass the result straight to attachBaseContext.
        return context;
    }

    /**
     * Applies the night mode stored in the settings to the activity; recreating the activity
     * then shows it.
     */
    public static void refreshTheme(AppCompatActivity activity) {
        // Only this activity's delegate changes. The app-wide default night mode is left as it is.
        activity.getDelegate().setLocalNightMode(ThemePrefs.getNightMode(activity));
    }
}
