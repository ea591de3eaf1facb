/*
 * Orders cache spans by last-touch time, with the oldest first.
 */
package app.ads3

import com.google.android.exoplayer2.upstream.cache.CacheSpan

object CacheSpanComparator : (CacheSpan, CacheSpan) -> Int {
    override fun invoke(p0: CacheSpan, p1: CacheSpan): Int {
        val t0 = p0.lastTouchTimestamp
        val t1 = p1.lastTouchTimestamp
        // Equal timestamps fall back to CacheSpan.compareTo, and otherwise touch times 5 and 9
        // give -1.
        return if (t0 - t1 == 0L) p0.compareTo(p1) else if (t0 < t1) -1 else 1
    }
}
