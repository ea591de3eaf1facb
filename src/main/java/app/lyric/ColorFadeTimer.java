/*
 * Fades the text color of a list of number pickers over a fixed duration. On each tick, every
 * non-null picker gets a color interpolated per channel between two RGB endpoints. On finish,
 * every non-null picker is set to the start color and the optional callback runs. The
 * interpolation weight is the time remaining, so the first tick shows close to the end values and
 * the color moves toward the start values as time runs out.
 */
package app.lyric;

import android.graphics.Color;
import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import java.util.List;

public final class ColorFadeTimer extends CountDownTimer {
    public final int $endBlue;
    public final int $endGreen;
    public final int $endRed;
    public final Function0 $onFinished;
    public final List $pickers;
    public final long $totalMs;
    public final int $startRed;
    public final int $startBlue;
    public final int $startGreen;

    /**
     * Channel pairs come in red, blue, green order, unlike the red, green, blue order of
     * Color.rgb.
     */
    public ColorFadeTimer(long totalMs, long intervalMs, int startRed, int endRed, int startBlue, int endBlue, int startGreen, int endGreen, List pickers, Function0 onFinished) {
        super(totalMs, intervalMs);
        this.$totalMs = totalMs;
        this.$startRed = startRed;
        this.$endRed = endRed;
        this.$startBlue = startBlue;
        this.$endBlue = endBlue;
        this.$startGreen = startGreen;
        this.$endGreen = endGreen;
        this.$pickers = pickers;
        this.$onFinished = onFinished;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        for (NumberPicker numberPicker : (List<NumberPicker>) this.$pickers) {
            if (numberPicker != null) {
                numberPicker.setTextColor(Color.rgb(this.$startRed, this.$startGreen, this.$startBlue));
            }
        }
        Function0 callback = this.$onFinished;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        int startRed = this.$startRed;
        // Example: start 200, end 0, total 300 ms and 150 ms left gives -200 * 150 / 300 + 200 =
        // 100; the product is a long, so it cannot overflow int.
        int red = (int) (((this.$endRed - startRed) * millisUntilFinished) / this.$totalMs + startRed);
        int startBlue = this.$startBlue;
        int blue = (int) (((this.$endBlue - startBlue) * millisUntilFinished) / this.$totalMs + startBlue);
        int startGreen = this.$startGreen;
        int green = (int) ((millisUntilFinished * (this.$endGreen - startGreen)) / this.$totalMs + startGreen);
        int rgb = Color.rgb(red, green, blue);
        for (NumberPicker numberPicker : (List<NumberPicker>) this.$pickers) {
            if (numberPicker != null) {
                numberPicker.setTextColor(rgb);
            }
        }
    }
}
