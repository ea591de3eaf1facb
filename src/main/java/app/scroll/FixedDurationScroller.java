/*
 * Scroller that gives every scroll the same duration by routing both startScroll overloads through
 * the duration field. That is 600 ms unless the public field is changed. The mode value only picks
 * between branches that behave identically.
 */
package app.scroll;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {

    public final int mode;
    public int duration = 600;

    public FixedDurationScroller(Context context, Interpolator interpolator, int flingMode) {
        super(context, interpolator);
        mode = flingMode;
        // Modes other than 0 keep the 600 from the field initializer, so every mode starts with
        // the same duration.
        switch (mode) {
            case 0:
                duration = 600;
                break;
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        switch (mode) {
            case 0:
                // Without this override, the four-argument call would use Scroller's own default
                // duration instead of the fixed one.
                super.startScroll(startX, startY, dx, dy, duration);
                break;
            default:
                super.startScroll(startX, startY, dx, dy, duration);
                break;
        }
    }

    // The requested duration is ignored; the fixed duration is always used.
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        switch (mode) {
            case 0:
                super.startScroll(startX, startY, dx, dy, this.duration);
                break;
            default:
                super.startScroll(startX, startY, dx, dy, this.duration);
                break;
        }
    }

}
