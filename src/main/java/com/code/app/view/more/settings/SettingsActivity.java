/*
 * Hosts the settings screen. The activity applies the saved night mode and a wrapped base context,
 * then puts SettingsFragment into the settings container with an up arrow that acts as back. The
 * fragment inflates the preference tree, listens to the default shared preferences for its
 * lifetime, fills summaries for artwork size, lookup country, renaming pattern and cover location,
 * and passes clicks to listener objects with request codes. Ringtone picker results for codes 1234
 * and 1235 reach the fragment's onActivityResult, which stores the picked URI and shows the tone's
 * title.
 */
package com.code.app.view.more.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.ehsanmashhadi.library.model.Country;

import app.settings.CountryPreferenceListener;
import app.settings.DarkModePreferenceListener;
import app.settings.SettingsPreferenceClickListener;
import app.settings.SettingsPreferenceListener;

import app.storage.StorageHelper;

import countrypicker.CountryDataSource;
import countrypicker.SearchViewHolder;

import util.ActivityUtils;

import java.util.List;
import java.util.Locale;

import app.permission.StorageAccess2;

import theme.ThemePrefs;

import app.media.util.AppDirectories;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class SettingsActivity extends AppCompatActivity {

    /**
     * Assigned elsewhere; when set, it receives each activity result before super does, and it is
     * set back to null in onDestroy.
     */
    public StorageAccess2 resultHandler;

    @Override
    public final void attachBaseContext(Context base) {
        // The wrapped context becomes the base for all of this activity's resources.
        super.attachBaseContext(ActivityUtils.wrapContext(base));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The handler runs first, then super passes the same result on as usual.
        if (resultHandler != null) resultHandler.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Night mode is read and set on the delegate before super.onCreate, so the first inflation
        // already uses the chosen theme.
        int nightMode = ThemePrefs.getNightMode(this);
        getDelegate();
        ActivityUtils.wrapContext(this);
        getDelegate().setLocalNightMode(nightMode);
        getDelegate().applyDayNight();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.settings, new SettingsFragment())
                .commit();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the up arrow, which onOptionsItemSelected treats as back.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        resultHandler = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow; it is handled as back and consumed, and every other item
        // goes to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds the preference screen, fills the summaries, and wires the click and change listeners;
     * it also handles ringtone picker results itself.
     */
    public static final class SettingsFragment extends PreferenceFragmentCompat {

        /**
         * Base request code for the click listeners: 0 for lookup country and DEFAULT_CODE + 1,
         * that is 1, for the renaming pattern.
         */
        public static final int DEFAULT_CODE = 0;

        /**
         * Registered in onCreatePreferences and then unregistered and set to null in onDestroy, so
         * it is only live between those two calls.
         */
        public SettingsPreferenceListener changeListener = new SettingsPreferenceListener();
        public SharedPreferences prefs;

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Has to run first, because the findPreference calls below only find keys from this
            // resource.
            setPreferencesFromResource(R.xml.root_preferences, rootKey);

            Context context = requireContext();
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (prefs != null) {
                prefs.registerOnSharedPreferenceChangeListener(changeListener);
            }

            Preference prefNightMode = findPreference(getString(R.string.pref_key_theme_night_mode));
            if (prefNightMode != null) {
                prefNightMode.setOnPreferenceChangeListener(new DarkModePreferenceListener(this));
            }

            // The artwork size summary starts from the saved value, or 600 when none is stored,
            // and the same StorageHelper refreshes it on change.
            Preference prefArtworkResize = findPreference(getString(R.string.pref_key_editor_artwork_resize));
            if (prefArtworkResize != null) {
                StorageHelper preferenceChangeListener = new StorageHelper();
                prefArtworkResize.setOnPreferenceChangeListener(preferenceChangeListener);
                Context prefContext = prefArtworkResize.getContext();
                preferenceChangeListener.updateSummary(prefArtworkResize, PreferenceManager.getDefaultSharedPreferences(prefContext).getString(prefArtworkResize.getKey(), "600"));
            }

            String lookupCountryKey = getString(R.string.pref_key_lookup_country);
            Preference prefLookupCountry = findPreference(lookupCountryKey);

            if (prefLookupCountry != null) {
                // Defaults to us when nothing is saved; each country code is lowercased with
                // Locale.US before comparing, so a saved "de" matches a country coded "DE".
                String countryCode = "us";
                if (prefs != null) {
                    String savedCode = prefs.getString(lookupCountryKey, "us");
                    if (savedCode != null) countryCode = savedCode;
                }

                CountryDataSource countryDataSource = new CountryDataSource(prefLookupCountry.getContext());

                SearchViewHolder searchHelper = new SearchViewHolder(countryDataSource);

                List<Country> allCountry = searchHelper.getCountries();
                // Stays null when no country matches, and the summary is then cleared.
                Country country = null;
                for (Country item : allCountry) {
                    if (item.getCode().toLowerCase(Locale.US).equals(countryCode)) {
                        country = item;
                        break;
                    }
                }
                prefLookupCountry.setSummary(country != null ? country.getName() : null);

                prefLookupCountry.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, DEFAULT_CODE));
            }

            Preference prefFileRenamePattern = findPreference(getString(R.string.pref_key_file_renaming_pattern));


            if (prefFileRenamePattern != null) {
                // The same summary is refreshed again in onResume.
                prefFileRenamePattern.setSummary(AppDirectories.getRenamingPattern(prefFileRenamePattern.getContext()));
                prefFileRenamePattern.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, DEFAULT_CODE + 1));
            }

            Preference prefSaveCoverLocation = findPreference(getString(R.string.pref_key_save_cover_location));
            if (prefSaveCoverLocation != null) {
                // The stored path takes priority; when prefs is null or nothing is saved, the
                // default summary string is used.
                String savePath = prefs != null ? prefs.getString(getString(R.string.pref_key_save_cover_location), null) : null;
                if (savePath == null) savePath = getString(R.string.pref_summary_save_cover_location);
                prefSaveCoverLocation.setSummary(savePath);
                // The click listener receives both the fragment and this preference.
                prefSaveCoverLocation.setOnPreferenceClickListener(new CountryPreferenceListener(this, prefSaveCoverLocation));
            }
        }

        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent data) {
            // 1234 and 1235 are the ringtone picker results for download complete and download fail
            if (data != null && (requestCode == 1234 || requestCode == 1235)) {
                // Results for these codes that arrive with no activity attached are dropped; null
                // data or any other code goes to super instead.
                if (getActivity() != null) {
                    Context prefsContext = requireContext();
                    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(prefsContext);
                    // A null URI, which the picker returns for silent, leaves the stored value and
                    // the summary unchanged.
                    Uri ringtone = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                    if (ringtone != null) {
                        // 1234 maps to the download complete key, and any other code here, that is
                        // 1235, maps to the download fail key.
                        String prefsKey = getString(requestCode == 1234 ? R.string.pref_key_ringtone_download_complete : R.string.pref_key_ringtone_download_fail);
                        Preference preference = findPreference(prefsKey);
                        if (preference != null) {
                            String trackUri = ringtone.toString();
                            // apply writes in the background; the summary update below does not
                            // wait for it.
                            sharedPrefs.edit().putString(prefsKey, trackUri).apply();

                            String uri = trackUri;
                            Context context = preference.getContext();
                            // trackUri comes from toString on a non-null Uri, so the silent
                            // summary appears only for an empty string.
                            if (TextUtils.isEmpty(uri)) {
                                preference.setSummary(context.getString(R.string.pref_ringtone_silent));
                            } else {
                                Ringtone tone = RingtoneManager.getRingtone(context, Uri.parse(uri));
                                // When no Ringtone can be built for the URI, the summary is
                                // cleared.
                                if (tone == null) {
                                    preference.setSummary(null);
                                } else {
                                    String summary;
                                    // Any exception from getTitle is swallowed, and the previous
                                    // summary stays in place.
                                    try {
                                        summary = tone.getTitle(context);
                                        preference.setSummary(summary);
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                    }
                }
            } else super.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public final void onDestroy() {
            super.onDestroy();

            // Unregisters from the same default preferences used for registration; requireContext
            // still works here because the fragment is attached during onDestroy.
            Context context = requireContext();
            PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(changeListener);
            changeListener = null;
        }

        @Override
        public final void onResume() {
            super.onResume();

            // Runs on every resume, so a renaming pattern changed while the fragment was in the
            // background shows up when the screen returns.
            Preference prefFileRenamePattern = findPreference(getString(R.string.pref_key_file_renaming_pattern));

            if (prefFileRenamePattern != null) {
                prefFileRenamePattern.setSummary(AppDirectories.getRenamingPattern(prefFileRenamePattern.getContext()));
            }
        }
    }
}
