/*
 * Observable list row for one LyricLine. It mirrors the line's time as minutes, seconds and
 * centiseconds, each editable alone with carry and borrow between them, and every effective change
 * writes the combined value back into the line through applyTime. A copy of text and time taken at
 * construction lets isModified report edits. Equality and hash use the text only, while the diff
 * key and content check also use the time. fadeColors animates picker text color with
 * ColorFadeTimer and cancels any earlier fade, so one row has at most one running fade.
 */
package app.lyric;

import android.graphics.Color;
import android.os.CountDownTimer;

import diff.DiffItem;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import kotlin.jvm.functions.Function0;

import java.util.List;

import lyrics.LyricLine;

import observable.ObservableModel;
import kotlin.jvm.internal.Intrinsics;

public final class LyricLineItem extends ObservableModel implements DiffItem {
    public CountDownTimer colorTimer;
    public int lineNumber;
    public final LyricLine line;
    public int minutes;
    public String numberLabel;
    public int seconds;
    public boolean showRowNumber;
    public LyricLine snapshot;
    public int centiseconds;

    public LyricLineItem(LyricLine observableText) {
        this.line = observableText;
        // The snapshot is a separate LyricLine, so later edits to line leave it untouched.
        LyricLine observableText2 = new LyricLine();
        observableText2.text = observableText.text;
        observableText2.setTime(observableText.time);
        this.snapshot = observableText2;
        this.numberLabel = "";
    }

    /**
     * Mask bits choose defaults: 4 gives a 300 ms duration instead of 0, 8 gives a 2 ms tick
     * instead of 0, and 16 drops the callback. The fade starts from the first non-null picker's
     * color, or 0 when there is none, and ends at color; a null list does nothing.
     */
    public static void fadeColors$default(LyricLineItem lyricLineItem, List list, int color, Function0 callback, int mask) {
        long durationMs = 0;
        if ((mask & 4) != 0) {
            durationMs = 300;
        }
        long intervalMs = 0;
        if ((mask & 8) != 0) {
            intervalMs = 2;
        }
        Function0 coverActions = (mask & 16) == 0 ? callback : null;
        if (list != null) {
            // first picker in the list that is not null
            NumberPicker numberPicker = null;
            for (Object item : list) {
                if (item != null) {
                    numberPicker = (NumberPicker) item;
                    break;
                }
            }
            int textColor = numberPicker != null ? numberPicker.getTextColor() : 0;
            int iRed = Color.red(textColor);
            int iBlue = Color.blue(textColor);
            int iGreen = Color.green(textColor);
            int iRed2 = Color.red(color);
            int iBlue2 = Color.blue(color);
            int iGreen2 = Color.green(color);
            // Cancelling the previous fade keeps it from overwriting the colors of the new one.
            CountDownTimer countDownTimer = lyricLineItem.colorTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            lyricLineItem.colorTimer = new ColorFadeTimer(durationMs, intervalMs, iRed2, iRed, iBlue2, iBlue, iGreen2, iGreen, list, coverActions).start();
        }
    }

    /**
     * fadeColors$default with the default duration, tick and no callback.
     */
    public final void fadeColors(List list, int color) {
        // 28 sets bits 4, 8 and 16.
        fadeColors$default(this, list, color, null, 28);
    }

    public final void applyTime() {
        // Example: 1 min, 5 s and 30 cs give 60000 + 5000 + 300 = 65300 ms.
        this.line.setTime((this.centiseconds * 10L) + (this.minutes * 60L * 1000L) + (this.seconds * 1000L));
    }

    public final boolean isModified() {
        return (Intrinsics.areEqual(this.snapshot.text, this.line.text) ^ true) || this.snapshot.time != this.line.time;
    }

    public final void setCentiseconds(int centiseconds) {
        if (this.centiseconds != centiseconds) {
            int wrapped = 0;
            // Example: 130 keeps 30 and adds 1 second; setSeconds then carries into minutes and
            // refreshes the time.
            if (centiseconds >= 100) {
                this.centiseconds = centiseconds % 100;
                setSeconds(this.seconds + (centiseconds / 100));
            } else if (centiseconds < 0) {
                // At 0:00 a negative input clamps to 0; otherwise -1 becomes 99 and one second is
                // borrowed.
                if (this.seconds <= 0 && this.minutes <= 0) {
                    this.centiseconds = Math.max(0, centiseconds);
                    applyTime();
                } else {
                    int shifted = centiseconds + 100;
                    if (shifted != 0) {
                        wrapped = shifted;
                    }
                    this.centiseconds = wrapped % 100;
                    setSeconds(this.seconds - 1);
                }
            } else {
                this.centiseconds = Math.max(0, centiseconds);
                applyTime();
            }
            // Ids 3 and 1 fire even when the carry branch has already notified through setSeconds.
            notifyPropertyChanged(3);
            notifyPropertyChanged(1);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality uses the text alone, and so does the hash.
        return (obj instanceof LyricLineItem) && Intrinsics.areEqual(this.line.text, ((LyricLineItem) obj).line.text);
    }

    public final void setMinutes(int minutes) {
        if (this.minutes != minutes) {
            this.minutes = minutes;
            applyTime();
            notifyPropertyChanged(4);
            notifyPropertyChanged(1);
        }
    }

    public final void setLineNumber(int lineNumber) {
        if (this.lineNumber != lineNumber) {
            this.lineNumber = lineNumber;
            this.numberLabel = new StringBuilder().append(this.lineNumber).append('.').toString();
            notifyPropertyChanged(2);
        }
    }

    public final void setSeconds(int seconds) {
        if (this.seconds != seconds) {
            // Example: 75 keeps 15 and adds 1 minute; a negative value becomes 59 and borrows a
            // minute, or clamps to 0 at zero minutes.
            if (seconds >= 60) {
                this.seconds = seconds % 60;
                setMinutes(this.minutes + (seconds / 60));
            } else if (seconds >= 0) {
                this.seconds = Math.max(0, seconds);
                applyTime();
            } else if (this.minutes > 0) {
                this.seconds = 59;
                setMinutes(this.minutes - 1);
            } else {
                this.seconds = Math.max(0, seconds);
                applyTime();
            }
            notifyPropertyChanged(8);
            notifyPropertyChanged(1);
        }
    }

    @Override
    public final Object getKey() {
        LyricLine observableText = this.line;
        String text = observableText.text;
        // Throws when text is null; the key reads like "Hello@65300".
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        return text + "@" + observableText.time;
    }

    @Override
    public final int hashCode() {
        return this.line.text != null ? this.line.text.hashCode() : 0;
    }

    public final void setTimeMillis(long timeMillis) {
        // A negative time leaves everything unchanged.
        if (timeMillis < 0) {
            return;
        }
        // Each setter below recomputes the line time only when its field changes, and applyTime
        // drops milliseconds below 10. So 65305 ends as 65300 unless all three fields already
        // matched.
        this.line.setTime(timeMillis);
        setMinutes((int) (timeMillis / 60000));
        setSeconds((int) ((timeMillis / 1000) % 60));
        // Example: 65300 ms gives 1 minute, 5 seconds and (65300 - 65000) / 10 = 30 centiseconds.
        setCentiseconds(((int) (timeMillis - (((this.minutes * 60) + this.seconds) * 1000))) / 10);
    }

    @Override
    public final boolean isDiffContents(Object that) {
        Intrinsics.checkNotNullParameter(that, "that");
        if (!(that instanceof LyricLineItem)) {
            // Returns true, meaning the contents differ, for any other type; otherwise the
            // contents differ when time or text differ.
            return true;
        }
        LyricLine observableText = this.line;
        long timeMillis = observableText.time;
        LyricLine observableText2 = ((LyricLineItem) that).line;
        return (timeMillis == observableText2.time && Intrinsics.areEqual(observableText.text, observableText2.text)) ? false : true;
    }
}
