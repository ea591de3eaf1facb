package com.lauzy.freedom.library;

/**
 * Stand-in for the lyric line of com.github.Lauzy:LyricView (Lrc, a JitPack-only library): the
 * time of the line in milliseconds and its text.
 */
public class Lrc {

    private long time;
    private String text;

    public Lrc() {
    }

    public Lrc(long time, String text) {
        this.time = time;
        this.text = text;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
