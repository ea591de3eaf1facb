package scratch;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.util.AppDirectories;
import com.code.app.view.main.tageditor.renamingpatterns.FileRenamingPatternsActivity;
import com.code.app.view.more.settings.SettingsActivity;
import com.code.domain.app.model.FilePatternKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import renaming.RenamingPattern;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoreScratchTest {

    @Test
    public void settingsStarts() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        assertNotNull(fragment);
        Preference pattern = fragment.findPreference(activity.getString(R.string.pref_key_file_renaming_pattern));
        System.out.println("SCRATCH pattern summary: " + pattern.getSummary());
        Preference resize = fragment.findPreference(activity.getString(R.string.pref_key_editor_artwork_resize));
        System.out.println("SCRATCH resize summary: " + resize.getSummary());
        Preference country = fragment.findPreference(activity.getString(R.string.pref_key_lookup_country));
        System.out.println("SCRATCH country summary: " + country.getSummary());
        System.out.println("SCRATCH prefs count: " + fragment.getPreferenceScreen().getPreferenceCount());
    }

    @Test
    public void patternAddedIsStoredAndRenames() {
        FileRenamingPatternsActivity activity = Robolectric.buildActivity(FileRenamingPatternsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = (EditText) activity.binding.etNewPattern;
        input.setText("  %ARTIST% - %ALBUM% - %TITLE%  ");
        ((Button) activity.binding.btnCreatePattern).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.ArrayList<RenamingPattern> custom = AppDirectories.loadRenamingPatterns(activity);
        System.out.println("SCRATCH custom patterns: " + custom.size() + " first=" + custom.get(0).pattern);
        assertEquals("%ARTIST% - %ALBUM% - %TITLE%", custom.get(0).pattern);
        RecyclerView rv = (RecyclerView) activity.binding.rvPatterns;
        System.out.println("SCRATCH rows: " + rv.getAdapter().getItemCount());
        // choose it: the row after the defaults
        int defaults = AppDirectories.loadDefaultRenamingPatterns(activity).size();
        app.list.adapter.MediaListAdapter adapter = activity.patternsAdapter;
        adapter.onItemClickListener.onItemClick(adapter, defaults);
        String chosen = AppDirectories.getRenamingPattern(activity);
        System.out.println("SCRATCH chosen: " + chosen);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        System.out.println("SCRATCH editor_file_renaming_pattern: " + prefs.getString("editor_file_renaming_pattern", null));
        String name = chosen;
        name = FilePatternKt.replacePattern(name, "%TITLE%", "Song");
        name = FilePatternKt.replacePattern(name, "%ARTIST%", "Band");
        name = FilePatternKt.replacePattern(name, "%ALBUM%", "Record");
        System.out.println("SCRATCH renamed: " + FilePatternKt.cleanFilename(name, false) + ".mp3");
        // identifier insert
        input.setText("");
        activity.binding.getClass();
        new patterns.PatternItemListener(activity, 2).onItemClick((app.adapter.LoadMoreAdapter) ((RecyclerView) activity.binding.rvPatternIdentifiers).getAdapter(), 1);
        System.out.println("SCRATCH identifier inserted: " + input.getText());
    }
}
