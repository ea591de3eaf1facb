/*
 * Builds an ExoPlayer CacheDataSource.Factory that serves reads from the given cache and fetches
 * anything missing through the given HTTP data source factory.
 */
package app.ads3

import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

object CacheDataSourceFactoryBuilder : (Cache, HttpDataSource.Factory) -> CacheDataSource.Factory {
    override fun invoke(cache: Cache, dataSource: HttpDataSource.Factory): CacheDataSource.Factory {
        return CacheDataSource.Factory().also {
            it.setCache(cache)
            it.setUpstreamDataSourceFactory(dataSource)
            // A null sink factory makes the cache read-only, so data fetched from upstream is not
            // written back into it.
            it.setCacheWriteDataSinkFactory(null)
        }
    }
}
