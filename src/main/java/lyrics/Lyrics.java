package lyrics;

import java.util.ArrayList;

/**
 * Lyrics as an .lrc file holds them: the header tags title [ti:], artist [ar:], album [al:] and
 * the lyric's creator [by:], and the lines in time order.
 */
public final class Lyrics {
    public String title;
    public String artist;
    public String album;
    public String creator;
    /**
     * Final and never null; callers add to it and keep it in time order.
     */
    public final ArrayList<LyricLine> lines = new ArrayList<>();
}
