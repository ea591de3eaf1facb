package app.mediaplayer;

import gc.k0_2;

/**
 * Load control with a fixed buffer window scaled by four.
 */
public final class BufferingLoadControl extends y9.l_2 {

    public final ec.q_2 allocator;

    public int targetBufferLevel;

    public long minBufferUs;
    public long maxBufferUs;

    public BufferingLoadControl() {
        ec.q_2 allocator = new ec.q_2();
        this.allocator = allocator;

        targetBufferLevel = 4;

        long multiplier = 4;
        // 4 * 15000 * 1000 = 60,000,000 and 4 * 30000 * 1000 = 120,000,000; the long multiplier
        // keeps the product from overflowing int.
        this.minBufferUs = multiplier * 15000 * 1000;
        this.maxBufferUs = multiplier * 30000 * 1000;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
        // Both c() and e() run the same allocator call under its lock, only while its flag is set.
        ec.q_2 allocator = this.allocator;
        synchronized (allocator) {
            if (allocator.a) {
                allocator.a(0);
            }
        }
    }

    @Override
    public final void e() {
        ec.q_2 allocator = this.allocator;
        synchronized (allocator) {
            if (allocator.a) {
                allocator.a(0);
            }
        }
    }

    @Override
    public final boolean a(float speed, long bufferedDurationUs) {
        long minBufferUs = this.minBufferUs;
        long maxBufferUs = this.maxBufferUs;
        // Above normal speed the bounds are scaled by speed; the minimum is capped at the maximum,
        // and the maximum never shrinks.
        if (speed > 1) {
            minBufferUs = Math.min(k0_2.z(minBufferUs, speed), maxBufferUs);
            maxBufferUs = Math.max(k0_2.z(maxBufferUs, speed), maxBufferUs);
        }

        // 0: above the maximum, 1: between the bounds, 2: below the minimum
        int i = 1;
        if (bufferedDurationUs > maxBufferUs) {
            i = 0;
        } else if (bufferedDurationUs < minBufferUs) {
            i = 2;
        }

        ec.q_2 allocator = this.allocator;
        synchronized (allocator) {
            // A product of two ints, so a large value can wrap negative.
            int targetBufferSize = allocator.d * allocator.b;
            // Keeps loading whenever the buffer is below the minimum; between the bounds it loads
            // only if the product is negative; above the maximum it never loads.
            return i == 2 || (i == 1 && !(targetBufferSize >= 0));
        }
    }

    @Override
    public final ec.q_2 d() {
        return allocator;
    }
}
