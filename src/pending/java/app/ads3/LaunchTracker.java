/*
 * Writes launch data into a LayoutMetrics and schedules its timeout.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;

public final class LaunchTracker {
    public final LayoutMetrics owner;
    public LaunchTracker(LayoutMetrics layoutMetrics) {
        this.owner = layoutMetrics;
    }

    public final void recordStartState() {
        LayoutMetrics layoutMetrics = this.owner;
        layoutMetrics.startTimeMillis = System.currentTimeMillis();
        Context context = layoutMetrics.context;
        // Contexts that are not an Activity store 0xFFFFFFFF, which is -1 as an int.
        layoutMetrics.requestedOrientation = context instanceof Activity ? ((Activity) context).getRequestedOrientation() : 0xFFFFFFFF;
    }

    public final void scheduleTimeout() {
        LayoutMetrics layoutMetrics = this.owner;
        TimeoutCallback timeoutCallback = new TimeoutCallback(layoutMetrics, 0);
        UiPoster poster = layoutMetrics.poster;
        CallbackRunner runner = new CallbackRunner(timeoutCallback, 0);
        // Runs TimeoutCallback on the poster's handler 15000 ms, that is 15 seconds, after this
        // call.
        poster.handler.postDelayed(runner, 15000L);
    }
}
