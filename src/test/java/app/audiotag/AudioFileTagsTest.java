/*
 * Writes a short silent MP3 into a temporary folder, embeds lyrics with two timed lines, saves,
 * then opens the file again to check the lyrics read back.
 */
package app.audiotag;

import static org.junit.Assert.assertEquals;

import com.code.domain.app.model.LrcLine;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import kotlin.Pair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AudioFileTagsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void synchronisedLyricsEmbeddedInAnMp3ReadBackAsTimedLines() throws Exception {
        // Two hundred silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz).
        File file = folder.newFile("song.mp3");
        // One frame at 128 kbit/s and 44.1 kHz is 144 × 128000 / 44100 = 417.96 bytes, which
        // rounds down to 417.
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x64;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 200 frames of 1152 samples at 44.1 kHz are about 5.2 seconds of audio.
            for (int i = 0; i < 200; i++) {
                out.write(frame);
            }
        }
        AudioFileTags tags = new AudioFileTags(file);
        tags.setLyrics("[00:01.00]one\n[05:02.50]two", Arrays.asList(new LrcLine(1000, "one", "[00:01.00]"),
                new LrcLine(302500, "two", "[05:02.50]")), true, "", true);
        tags.save(null);

        Pair<Boolean, String> lyrics = new AudioFileTags(file).getLyrics();
        assertEquals(true, lyrics.getFirst());
        // The text read back ends every line with a newline, the last included, though the text
        // set had none after "two".
        assertEquals("[00:01.00]one\n[05:02.50]two\n", lyrics.getSecond());
    }
}
