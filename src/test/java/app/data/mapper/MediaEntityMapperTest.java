/*
 * Checks how MediaEntityMapper turns a MediaEntity into MediaData, run under Robolectric for
 * android.net.Uri: the cover and bit-rate text chosen for a local path versus a web URL.
 */
package app.data.mapper;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.code.data.entities.MediaEntity;
import com.code.domain.app.model.AudioEmbeddedCover;
import com.code.domain.app.model.MediaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaEntityMapperTest {

    /**
     * Id, title, content URI and modified time are fixed, so each test changes only the path,
     * album id and bit-rate string.
     */
    private static MediaEntity entity(String url, Long albumId, String bitRate) {
        MediaEntity entity = new MediaEntity();
        entity.setId(7);
        entity.setTitle("Song");
        entity.setUrl(url);
        entity.setContentUri(Uri.parse("content://media/external/audio/media/7"));
        entity.setAlbumId(albumId);
        entity.setModifiedAt(1000L);
        entity.setBitRate(bitRate);
        return entity;
    }

    @Test
    public void localSongGetsItsEmbeddedCoverAndBitRateInKbps() {
        MediaData data = MediaEntityMapper.toData(entity("/music/a.mp3", null, "320000"));
        // A local path with no album id gives an embedded cover built from id 7, the path, the
        // no-album marker and time 1000; "320000" bits per second reads as "320 kbps".
        assertEquals(new AudioEmbeddedCover(7, "/music/a.mp3", AudioEmbeddedCover.Companion.getNO_ALBUM_ID(), 1000L), data.getCoverImage());
        assertEquals("320 kbps", data.getBitRate());
        assertEquals("content://media/external/audio/media/7", data.getContentUri());
    }

    @Test
    public void remoteSongUsesItsUrlAsCoverAndKeepsAKbpsBitRate() {
        MediaData data = MediaEntityMapper.toData(entity("https://example.org/a.mp3", 3L, "128 kbps"));
        // For an https URL the cover is the URL string itself, and a bit rate already in kbps
        // stays unchanged.
        assertEquals("https://example.org/a.mp3", data.getCoverImage());
        assertEquals("128 kbps", data.getBitRate());
    }
}
