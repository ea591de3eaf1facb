/*
 * Creates an empty TreeSet of cache spans, ordered by CacheSpanComparator wrapped in
 * SortComparator. Spans that compare as 0 are stored only once.
 */
package app.ads3

import com.google.android.exoplayer2.upstream.cache.CacheSpan
import java.util.TreeSet

object SortedCacheSpanSetFactory : () -> TreeSet<CacheSpan> {
    override fun invoke(): TreeSet<CacheSpan> {
        return TreeSet(SortComparator(CacheSpanComparator, 0))
    }
}
