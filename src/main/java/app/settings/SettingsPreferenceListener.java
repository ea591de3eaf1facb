/*
 * Reacts to shared preference changes by only reading SettingsFragment.DEFAULT_CODE into a local;
 * no key triggers any further action.
 */
package app.settings;

import android.content.SharedPreferences;

import com.code.app.view.more.settings.SettingsActivity;

public final class SettingsPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        int i3 = SettingsActivity.SettingsFragment.DEFAULT_CODE;
    }
}
