package com.bumptech.glide;

import android.net.Uri;

import app.inject.ServiceHelper;
import app.media3.MediaItemData;
import app.mediaplayer.PlaybackController;
import app.mediaplayer.PlaybackListener;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.lyric.LyricsHolder;

import lyrics.LyricLine;
import lyrics.Lyrics;

/**
 * Not Glide: app helpers filed under this name. i0 sets the player queue, j0 is
 * PlaybackController.setVolumeAnimated with its default arguments, e0 parses .lrc text and f0
 * gives unsynced lyrics evenly spaced times.
 */
public final class d_2 {

    /** One bracketed tag at the start of a line: a time tag or a header tag. */
    private static final Pattern LRC_TAG = Pattern.compile("^\\[([^\\]]*)\\]");

    /** A time tag: minutes, seconds and an optional fraction after '.' or ':' ("01:05.42"). */
    private static final Pattern LRC_TIME = Pattern.compile("^\\s*(\\d+)\\s*:\\s*(\\d{1,2})\\s*(?:[.:](\\d{1,3}))?\\s*$");

    /** A header tag: a name and its value ("ti:Title"). */
    private static final Pattern LRC_HEADER = Pattern.compile("^\\s*([A-Za-z#]+)\\s*:(.*)$");

    private d_2() {
    }

    /**
     * Replaces the controller's queue with items: one media source per item (local files and
     * content uris, or http with the item's headers) in the concatenated source the player plays.
     * The play order is rebuilt when the player reports the new timeline.
     */
    public static void i0(PlaybackListener playerManager, List<MediaItemData> items) {
        // playerManager must be a PlaybackController; any other PlaybackListener throws
        // ClassCastException here.
        PlaybackController controller = (PlaybackController) playerManager;
        ArrayList<MediaSource> sources = new ArrayList<>();
        for (MediaItemData item : items) {
            // Each item gets its own data source factory, so its own http headers go only with its
            // own requests.
            DataSource.Factory dataSourceFactory = ServiceHelper.createHttpFactory(controller.appContext, item.headers, controller.listenerBridge);
            Uri uri = item.resolveUri();
            // The media id is the item's id as text, and the tag carries the item itself so it can
            // be read back from the player's media item.
            MediaItem mediaItem = new MediaItem.Builder().setUri(uri).setMediaId(String.valueOf(item.id)).setTag(item).build();
            sources.add(new DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(mediaItem));
        }
        // mediaItems must match the sources added below index for index. The old play order and
        // index map no longer fit the new queue, so they are emptied before the source changes.
        controller.mediaItems.clear();
        controller.mediaItems.addAll(items);
        controller.playOrder = new int[0];
        controller.indexMap = new int[0];
        ConcatenatingMediaSource source = controller.concatenatingMediaSource;
        // The old sources are cleared before the new ones are added. An empty items list leaves
        // the player with an empty source.
        source.clear();
        source.addMediaSources(sources);
    }

    /**
     * setVolumeAnimated with defaults: each set bit of mask replaces an argument by its default
     * (2: no animation, 4: 600 ms, 8 and 16: no callbacks).
     */
    public static void j0(PlaybackController controller, float volume, boolean animate, long durationMs, int mask) {
        if ((mask & 2) != 0) {
            animate = false;
        }
        if ((mask & 4) != 0) {
            durationMs = 600L;
        }
        // Both callbacks are always null, whatever bits 8 and 16 of mask say. Bit value 1 has no
        // effect.
        controller.setVolumeAnimated(volume, animate, durationMs, null, null);
    }

    /**
     * Parses lyric text in the .lrc format: header tags [ti:], [ar:], [al:], [by:] (and [offset:],
     * whose positive value in ms makes every line start that much sooner), and lines of text after
     * one or more time tags [mm:ss.xx]; a line with several time tags is a line at each time.
     * Lines come sorted by time. Lyrics are synced when synced is given or the text has a time
     * tag; otherwise each non-blank line of text is a line at time 0 (header tags are still read).
     */
    public static LyricsHolder e0(String text, boolean synced) {
        Lyrics lyrics = new Lyrics();
        ArrayList<LyricLine> timedLines = new ArrayList<>();
        ArrayList<LyricLine> plainLines = new ArrayList<>();
        long offset = 0L;
        // "\r\n" is tried first, so a CRLF ending counts as one break and not two. Blank lines are
        // dropped further down.
        for (String rawLine : text.split("\\r\\n|\\r|\\n")) {
            String rest = rawLine.trim();
            ArrayList<Long> times = new ArrayList<>();
            Matcher tag = LRC_TAG.matcher(rest);
            // Each pass consumes one leading tag. The matcher is rebuilt on the shortened rest, so
            // ^ always anchors at its new start.
            while (tag.find()) {
                String content = tag.group(1);
                Matcher time = LRC_TIME.matcher(content);
                Matcher header = LRC_HEADER.matcher(content);
                if (time.matches()) {
                    // For example, "01:05.42" gives 1 * 60000 + 5 * 1000 + 42 * 10 = 65420 ms.
                    // Seconds up to 99 are accepted as written.
                    long millis = Long.parseLong(time.group(1)) * 60000L + Long.parseLong(time.group(2)) * 1000L;
                    String fraction = time.group(3);
                    if (fraction != null) {
                        // One digit is tenths, two are hundredths, three are milliseconds.
                        millis += Long.parseLong(fraction) * (fraction.length() == 1 ? 100L : fraction.length() == 2 ? 10L : 1L);
                    }
                    times.add(millis);
                } else if (header.matches() && times.isEmpty()) {
                    // Header names are compared without case, and Locale.US keeps the lowering
                    // independent of the device locale.
                    String name = header.group(1).toLowerCase(Locale.US);
                    String value = header.group(2).trim();
                    switch (name) {
                        case "ti":
                            lyrics.title = value;
                            break;
                        case "ar":
                            lyrics.artist = value;
                            break;
                        case "al":
                            lyrics.album = value;
                            break;
                        case "by":
                            lyrics.creator = value;
                            break;
                        case "offset":
                            try {
                                offset = Long.parseLong(value.replace("+", ""));
                            } catch (NumberFormatException ignored) {
                                // A malformed offset is ignored.
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // The first tag that is neither a time tag nor a header stops tag reading, and
                    // so does a header after a time tag. That tag stays in the line's text:
                    // "[00:10][xx]hi" has the text "[xx]hi".
                    break;
                }
                rest = rest.substring(tag.end());
                tag = LRC_TAG.matcher(rest);
            }
            // Drops the spaces between the last tag and the text.
            rest = rest.trim();
            if (!times.isEmpty()) {
                for (Long millis : times) {
                    LyricLine line = new LyricLine();
                    // A time tag with no text after it still gives a line, with empty text, at
                    // that time.
                    line.text = rest;
                    line.setTime(millis);
                    timedLines.add(line);
                }
            } else if (rest.length() > 0) {
                LyricLine line = new LyricLine();
                line.text = rest;
                plainLines.add(line);
            }
        }
        // If synced is requested but the text has no time tags, the result has no lines, because
        // plain lines are only used when unsynced.
        boolean isSynced = synced || !timedLines.isEmpty();
        if (isSynced) {
            for (LyricLine line : timedLines) {
                // The offset is applied only after every line is read, so an [offset:] tag
                // anywhere in the text moves all lines. Times are clamped at 0: with offset 500, a
                // line at 300 starts at 0.
                line.setTime(Math.max(0L, line.time - offset));
            }
            // A stable sort keeps lines of equal time in the order they were written.
            Collections.sort(timedLines, (first, second) -> Long.compare(first.time, second.time));
            lyrics.lines.addAll(timedLines);
        } else {
            lyrics.lines.addAll(plainLines);
        }
        return new LyricsHolder(lyrics, isSynced);
    }

    /**
     * Lyrics of the text (parsed as e0 does) with times generated for unsynced text: line i
     * starts at i times intervalMs.
     */
    public static Lyrics f0(long intervalMs, String text) {
        // Text that has time tags still comes back synced and sorted. Its times are overwritten
        // here all the same.
        Lyrics lyrics = e0(text, false).lyrics;
        for (int i = 0; i < lyrics.lines.size(); i++) {
            lyrics.lines.get(i).setTime(i * intervalMs);
        }
        return lyrics;
    }
}
