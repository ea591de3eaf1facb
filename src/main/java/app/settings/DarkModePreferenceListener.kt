/*
 * Applies a dark mode switch change to the hosting activity: it sets the local night mode, applies
 * it and recreates the activity, then accepts the change.
 */
package app.settings

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference

import com.code.app.view.more.settings.SettingsActivity

class DarkModePreferenceListener(val settingsFragment: SettingsActivity.SettingsFragment) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(
        preference: Preference,
        serializable: Any?
    ): Boolean {
        // Throws if the new value is null or not a Boolean.
        val nightMode = serializable as Boolean
        val activity = settingsFragment.getActivity() as AppCompatActivity
        val delegate = activity.getDelegate()
        // 2 turns night mode on, 1 turns it off
        delegate.setLocalNightMode(if (nightMode) 2 else 1)
        delegate.applyDayNight()
        activity.recreate()
        return true
    }
}
