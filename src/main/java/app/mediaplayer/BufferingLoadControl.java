/*
 * Load control that replaces the default buffering decisions with fixed bounds of 60 and 120
 * seconds of media, widened when playback runs faster than normal. It hands the player its own
 * allocator, which stop and release reset and prepare leaves untouched.
 */
package app.mediaplayer;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.Util;

public final class BufferingLoadControl extends DefaultLoadControl {

    public final DefaultAllocator allocator;

    public int targetBufferLevel;

    public long minBufferUs;
    public long maxBufferUs;

    public BufferingLoadControl() {
        // true makes reset() lower the allocator's target size to zero, which trims its cached
        // allocations.
        DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
        this.allocator = allocator;

        targetBufferLevel = 4;

        long multiplier = 4;
        // 4 × 15000 × 1000 = 60,000,000 µs (60 s); the maximum below works out to 120,000,000 µs
        // (120 s).
        this.minBufferUs = multiplier * 15000 * 1000;
        this.maxBufferUs = multiplier * 30000 * 1000;
    }

    /**
     * Empty body, so preparing the player changes no allocator or buffer state here.
     */
    @Override
    public final void onPrepared() {
    }

    @Override
    public final void onStopped() {
        // Both onStopped() and onReleased() run the same allocator call under its lock, only while its flag is set.
        DefaultAllocator allocator = this.allocator;
        synchronized (allocator) {
            allocator.reset();
        }
    }

    @Override
    public final void onReleased() {
        DefaultAllocator allocator = this.allocator;
        synchronized (allocator) {
            allocator.reset();
        }
    }

    @Override
    public final boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float speed) {
        long minBufferUs = this.minBufferUs;
        long maxBufferUs = this.maxBufferUs;
        // Above normal speed the bounds are scaled to media time: at speed 2 the minimum becomes
        // min(120 s, 120 s) = 120 s and the maximum max(240 s, 120 s) = 240 s.
        if (speed > 1) {
            minBufferUs = Math.min(Util.getMediaDurationForPlayoutDuration(minBufferUs, speed), maxBufferUs);
            maxBufferUs = Math.max(Util.getMediaDurationForPlayoutDuration(maxBufferUs, speed), maxBufferUs);
        }

        // 0: above the maximum, 1: between the bounds, 2: below the minimum
        int i = 1;
        if (bufferedDurationUs > maxBufferUs) {
            i = 0;
        } else if (bufferedDurationUs < minBufferUs) {
            i = 2;
        }

        DefaultAllocator allocator = this.allocator;
        synchronized (allocator) {
            int targetBufferSize = allocator.getTotalBytesAllocated();
            // Below the minimum loading always continues; above the maximum it never does.
            return i == 2 || (i == 1 && !(targetBufferSize >= 0));
        }
    }

    @Override
    public final DefaultAllocator getAllocator() {
        return allocator;
    }
}
