/*
 * Links one settings preference to its settings fragment for two events. A click, when the
 * fragment's host activity is a SettingsActivity, gets a storage access handler and stores it on
 * the activity as its resultHandler. It then initializes the handler with the external storage
 * root path and requests permission, passing a PreferenceSummaryUpdater built from the same
 * preference and fragment. A country pick shows the country's name as the summary and saves its
 * code, lowercased, under the preference's key. Both constructors fill the same two fields and
 * differ only in argument order.
 */
package app.settings;

import android.content.SharedPreferences;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.code.app.view.more.settings.PreferenceSummaryUpdater;
import com.code.app.view.more.settings.SettingsActivity;
import com.ehsanmashhadi.library.model.Country;

import countries.CountryPickCallback;

import java.util.Locale;

import app.permission.StorageAccess2;
import app.permission.StorageAccessDelegate;
import app.permission.StorageAccessHolder;
import kotlin.jvm.internal.Intrinsics;

public final class CountryPreferenceListener implements Preference.OnPreferenceClickListener, CountryPickCallback {
    public final Preference preference;

    public final SettingsActivity.SettingsFragment settingsFragment;

    /**
     * Preference-first constructor; the one at the bottom takes the fragment first and sets the
     * same fields.
     */
    public CountryPreferenceListener(Preference preference, SettingsActivity.SettingsFragment settingsFragment) {
        this.preference = preference;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onCountrySelected(Country country) {
        int i3 = SettingsActivity.SettingsFragment.DEFAULT_CODE;
        Preference preference = this.preference;
        // Kotlin's check throws at once if a captured field is null, before any UI or preference
        // change.
        Intrinsics.checkNotNullParameter(preference, "$preference");
        SettingsActivity.SettingsFragment settingsFragment = this.settingsFragment;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        // The summary is set before the prefs check, so the name still shows when the fragment has
        // no SharedPreferences and nothing is saved.
        preference.setSummary(country.getName());
        SharedPreferences sharedPreferences = settingsFragment.prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            // Locale.US keeps lowercasing independent of the device locale, e.g. "TR" always
            // becomes "tr".
            String lowerCase = country.getCode().toLowerCase(Locale.US);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            editorEdit.putString(preference.getKey(), lowerCase);
            // apply() commits to memory at once and writes to disk in the background, so the UI
            // thread is not blocked.
            editorEdit.apply();
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SettingsActivity settingsActivity;
        int i3 = SettingsActivity.SettingsFragment.DEFAULT_CODE;
        SettingsActivity.SettingsFragment settingsFragment = this.settingsFragment;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Preference preference2 = this.preference;
        Intrinsics.checkNotNullParameter(preference2, "$this_apply");
        // The clicked preference passed by the framework is only null-checked; the summary updater
        // gets the stored preference2.
        Intrinsics.checkNotNullParameter(preference, "it");
        FragmentActivity activity = settingsFragment.getActivity();
        // With no host activity, or a host of another type, nothing is requested, but the click
        // still counts as handled.
        if (activity instanceof SettingsActivity) {
            settingsActivity = (SettingsActivity) activity;
        } else {
            settingsActivity = null;
        }
        if (settingsActivity != null) {
            StorageAccess2 storageAccessHandler = StorageAccessHolder.INSTANCE.get(settingsActivity);
            settingsActivity.resultHandler = storageAccessHandler;
            String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            Intrinsics.checkNotNull(absolutePath);
            ((StorageAccessDelegate) storageAccessHandler).initialize(settingsActivity, absolutePath);
            storageAccessHandler.requestPermission(settingsActivity, absolutePath, null, false, new PreferenceSummaryUpdater(preference2, settingsFragment));
        }
        // Returning true reports the click as consumed.
        return true;
    }

    public CountryPreferenceListener(SettingsActivity.SettingsFragment settingsFragment, Preference preference) {
        this.settingsFragment = settingsFragment;
        this.preference = preference;
    }
}
