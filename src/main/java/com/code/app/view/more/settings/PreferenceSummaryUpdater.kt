/*
 * This callback shows a chosen string as a preference's summary and saves it under that
 * preference's key. The save is skipped when the fragment's prefs is null.
 */
package com.code.app.view.more.settings

import androidx.core.content.edit
import androidx.preference.Preference
import kotlin.jvm.internal.Lambda

class PreferenceSummaryUpdater(
    private val preference: Preference,
    private val host: SettingsActivity.SettingsFragment
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(value: String) {
        preference.summary = value
        host.prefs?.edit {
            putString(preference.key, value)
        }
    }
}
