/*
 * Drives the renaming-patterns screen through its text box and create button. It then reads the
 * stored list back through AppDirectories.loadRenamingPatterns to check what was saved. Each test
 * counts the patterns before it clicks, so it holds no matter what patterns the list starts with.
 */
package com.code.app.view.main.tageditor.renamingpatterns;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import app.media.util.AppDirectories;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import renaming.RenamingPattern;
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileRenamingPatternsActivityTest {

    @Test
    public void aCreatedPatternIsStoredTrimmedAheadOfTheOthers() {
        FileRenamingPatternsActivity activity = Robolectric.buildActivity(FileRenamingPatternsActivity.class).setup().get();
        int before = AppDirectories.loadRenamingPatterns(activity).size();

        ((EditText) activity.findViewById(R.id.etNewPattern)).setText("  %ARTIST% - %TITLE%  ");
        // The surrounding spaces must be trimmed. The new pattern must come first, at index 0,
        // ahead of every pattern already stored.
        activity.findViewById(R.id.btnCreatePattern).performClick();

        ArrayList<RenamingPattern> patterns = AppDirectories.loadRenamingPatterns(activity);
        assertEquals(before + 1, patterns.size());
        assertEquals("%ARTIST% - %TITLE%", patterns.get(0).pattern);
    }

    @Test
    public void anEmptyPatternIsNotStored() {
        FileRenamingPatternsActivity activity = Robolectric.buildActivity(FileRenamingPatternsActivity.class).setup().get();
        int before = AppDirectories.loadRenamingPatterns(activity).size();

        ((EditText) activity.findViewById(R.id.etNewPattern)).setText("   ");
        // A text of only spaces trims to nothing, so the stored count must not change.
        activity.findViewById(R.id.btnCreatePattern).performClick();

        assertEquals(before, AppDirectories.loadRenamingPatterns(activity).size());
    }
}
