/*
 * Checks that the lyric editor's view model reads an LRC file and publishes its timed lines,
 * sorted by time, through the reset live data. The test sets the view model's preferences and
 * media use-case executor by hand, sets a media item, and then asks for the file. The executor is
 * built with the io scheduler and a UI executor. So the test runs the main looper while it waits
 * for the reset value.
 */
package com.code.app.view.main.lyriceditor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.data.mapper.MediaEntityMapper;
import app.data.media.MediaRepo;
import app.executors.UiExecutor;
import app.lyric.LyricLineItem;
import app.media.MediaLibrary;

import com.code.domain.app.model.MediaData;

import media.action.MediaUseCaseExecutor;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LyricEditorViewModelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loadsTheTimedLinesOfALyricFile() throws Exception {
        File lrc = folder.newFile("song.lrc");
        // The file holds one tag line with no time, and a line with two time stamps. Three rows
        // are expected, so the tag line gives no row and "two" gives one row for each stamp. For
        // example, [00:02.50] becomes 2.5 s, which is 2500 ms.
        Files.write(lrc.toPath(), "[ar:Someone]\n[00:02.50]one\n[00:01.00][00:04.00]two\n".getBytes(StandardCharsets.UTF_8));
        Application app = RuntimeEnvironment.getApplication();
        // Wired as the activity component builds it.
        LyricEditorViewModel viewModel = new LyricEditorViewModel(app);
        viewModel.preferences = app.getSharedPreferences("test", 0);
        viewModel.mediaListInteractor = new MediaUseCaseExecutor(new MediaRepo(new MediaLibrary(app, viewModel.preferences,
                new MediaEntityMapper()), new MediaEntityMapper()), Schedulers.io(), new UiExecutor());
        viewModel.setMedia(new MediaData(-1, "", ""));

        viewModel.loadLyricFile(lrc.getAbsolutePath());
        // Waits at most 20 rounds of about 50 ms, about one second, for the reset value. Each
        // round runs the main looper's pending tasks so a value posted there can arrive. If no
        // value comes, rows is null and the size check throws a NullPointerException.
        for (int i = 0; i < 20 && viewModel.getReset().getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        List<LyricLineItem> rows = (List<LyricLineItem>) viewModel.getReset().getValue();
        // The rows are sorted by time: [00:01.00]two (1000 ms) comes first, then [00:02.50]one
        // (2500 ms), then [00:04.00]two (4000 ms).
        assertEquals(3, rows.size());
        assertEquals("two", rows.get(0).line.text);
        assertEquals(1000L, rows.get(0).line.time);
        assertEquals("one", rows.get(1).line.text);
        assertEquals(2500L, rows.get(1).line.time);
        assertEquals(4000L, rows.get(2).line.time);
    }
}
