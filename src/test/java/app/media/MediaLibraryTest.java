/*
 * Runs MediaLibrary against a temporary folder set as the external storage directory and a
 * MediaStore provider registered under its authority, with WAV files written by the shared song
 * helper: it lists audio files with their tags, reads one file into an entity and writes edited
 * tags back.
 */
package app.media;

import static com.code.app.AppTests.song;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import app.data.mapper.MediaEntityMapper;

import com.code.data.entities.MediaEntity;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedList;

import io.reactivex.rxjava3.subscribers.TestSubscriber;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standins.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaLibraryTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private MediaLibrary library;

    @Before
    public void setUp() {
        // The rule gives each test a fresh folder, so files written by one test are not seen by
        // another.
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();
        library = new MediaLibrary(context, context.getSharedPreferences("test", 0), new MediaEntityMapper());
    }

    @Test
    public void listsTheAudioFilesOfTheStorageWithTheirTags() throws Exception {
        File music = storage.newFolder("Music");
        song(music, "a.wav", "Alpha", "The Band", "First");
        // The text file sits in the same folder, so a count of one shows the listing keeps only
        // audio files.
        Files.write(new File(music, "notes.txt").toPath(), "not audio".getBytes());

        LinkedList<MediaEntity> songs = MediaLibrary.queryAudioFiles(library);

        assertEquals(1, songs.size());
        assertEquals("Alpha", songs.get(0).getTitle());
        assertEquals("The Band", songs.get(0).getArtist());
        assertEquals("First", songs.get(0).getAlbum());
        // The entity's url holds the file's absolute path.
        assertEquals(new File(music, "a.wav").getAbsolutePath(), songs.get(0).getUrl());
    }

    @Test
    public void readsOneSongsTagsFromItsFile() throws Exception {
        File file = song(storage.getRoot(), "b.wav", "Beta", "Solo", "Second");

        // Reads the entity straight from the file path, without a listing; its size must match the
        // file's byte length.
        MediaEntity entity = MediaLibrary.createEntity(library, 5, file.getAbsolutePath(), null);

        assertEquals("Beta", entity.getTitle());
        assertEquals("Solo", entity.getArtist());
        assertEquals("Second", entity.getAlbum());
        assertEquals(file.length(), (long) entity.getSize());
    }

    @Test
    public void savesEditedTagsIntoTheFile() throws Exception {
        File file = song(storage.newFolder("Music"), "c.wav", "Old", "Someone", "Album");
        // The entity comes from a listing, so the song has to be in a folder the scan covers; here
        // it is the only song.
        MediaEntity entity = MediaLibrary.queryAudioFiles(library).get(0);
        entity.setTitle("New Title");
        entity.setArtist("New Artist");

        TestSubscriber<Object> saved = new TestSubscriber<>();
        // Idling the main looper runs whatever the save posted there before the checks read the
        // result.
        library.writeTagsAsync(entity, null, false).subscribe(saved);
        ShadowLooper.idleMainLooper();

        saved.assertNoErrors();
        // One value and no error mark the save as done; the tags are then read from the file
        // itself, and the untouched album shows that fields not edited are kept.
        saved.assertValueCount(1);
        org.jaudiotagger.tag.Tag tag = AudioFileIO.read(file).getTag();
        assertEquals("New Title", tag.getFirst(FieldKey.TITLE));
        assertEquals("New Artist", tag.getFirst(FieldKey.ARTIST));
        assertEquals("Album", tag.getFirst(FieldKey.ALBUM));
    }
}
