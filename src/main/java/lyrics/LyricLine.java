package lyrics;

import com.code.domain.app.model.LrcLine;

/**
 * One lyric line: its text and its start time in milliseconds (0 for an unsynced line).
 */
public final class LyricLine {
    /**
     * Empty rather than null, so readers of text need no null check on a new line.
     */
    public String text = "";
    public long time;

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * The time as an .lrc time tag without its brackets, minutes:seconds.centiseconds: 65420 ms
     * gives "01:05.42".
     */
    public String getTimeTag() {
        return LrcLine.Companion.formatTime((int) this.time);
    }
}
