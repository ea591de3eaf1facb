package theme;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import java.util.Calendar;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The night mode the user chose, read from the default preferences where the settings screen
 * and the More tab's theme toggle write it: the night mode switch, and whether night mode is
 * limited to the night hours.
 */
public final class ThemePrefs {

    /**
     * The night hours when night mode is limited to them: from 22:00 to 06:00, the hours
     * AppCompat's time-based night mode uses when it knows no location.
     */
    public static final int NIGHT_START_HOUR = 22;
    /**
     * The end hour is exclusive, so 06:00 already counts as day.
     */
    public static final int NIGHT_END_HOUR = 6;

    private ThemePrefs() {
    }

    /**
     * Whether the night mode switch is on; off when it was never set.
     */
    public static boolean isNightMode(Context context) {
        return preferences(context).getBoolean(context.getString(R.string.pref_key_theme_night_mode), false);
    }

    /**
     * Whether the time now is within the night hours.
     */
    public static boolean isNightTimeRange(Context context) {
        // The hour is local time in the device's default time zone, from 0 to 23.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The range wraps past midnight, so it needs OR, not AND: 23 and 3 are night, while 6 and
        // 21 are day.
        return hour >= NIGHT_START_HOUR || hour < NIGHT_END_HOUR;
    }

    /**
     * The AppCompat night mode to apply: MODE_NIGHT_YES while the switch is on, unless night mode
     * is limited to the night hours and it is day now; MODE_NIGHT_NO otherwise.
     */
    public static int getNightMode(Context context) {
        // With the switch off, the answer is day mode whatever the time-range setting says.
        if (!isNightMode(context)) {
            return AppCompatDelegate.MODE_NIGHT_NO;
        }
        // The time-range setting only matters once the switch is on. It is off when never set.
        boolean useTimeRange = preferences(context).getBoolean(
                context.getString(R.string.pref_key_theme_night_mode_use_time_range), false);
        if (useTimeRange && !isNightTimeRange(context)) {
            return AppCompatDelegate.MODE_NIGHT_NO;
        }
        return AppCompatDelegate.MODE_NIGHT_YES;
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
