/*
 * Throttles frame notifications from a SurfaceTexture: a frame is passed on to the main thread
 * only when it is the first one or its timestamp is at least minIntervalNanos from the last one
 * passed on.
 */
package mediacodec;

import android.graphics.SurfaceTexture;

import com.google.android.gms.internal.ads.cg_2;
import com.google.android.gms.internal.ads.ew;
import com.google.android.gms.internal.ads.hg_2;
import com.google.android.gms.internal.ads.wt;

import java.util.concurrent.TimeUnit;

import pc.FlagHolder;
import sc.MainThreadHandler;

public final class FrameThrottle {
    public boolean firstFrame;
    public long lastTimestamp;
    public long minIntervalNanos;

    // Any mode other than 1 leaves the interval at zero, so every frame is forwarded.
    public FrameThrottle(int mode) {
        if (mode != 1) {
            return;
        }
        cg_2 flag = hg_2.x;
        // The flag holds milliseconds, so a value of 100 becomes 100,000,000 ns.
        this.minIntervalNanos = TimeUnit.MILLISECONDS.toNanos(((Long) FlagHolder.instance.flags.get(flag)).longValue());
        this.firstFrame = true;
    }

    public final void notifyIfDue(SurfaceTexture surfaceTexture, wt wtVar) {
        if (wtVar != null) {
            long timestamp = surfaceTexture.getTimestamp();
            boolean isFirst = this.firstFrame;
            // abs lets a timestamp that jumps backwards by the interval also pass; a null wtVar
            // skips the frame without touching the state.
            if (isFirst || Math.abs(timestamp - this.lastTimestamp) >= this.minIntervalNanos) {
                this.firstFrame = false;
                this.lastTimestamp = timestamp;
                MainThreadHandler.handler.post(new ew(wtVar, 13));
            }
        }
    }
}
