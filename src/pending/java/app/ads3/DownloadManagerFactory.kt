/*
 * Builds a cb.i_2 from the context, dp, the cache, the HTTP factory and a new two-thread pool. It
 * then adjusts that instance's state and adds l to its e before returning it typed as Any. Each
 * call therefore creates its own thread pool.
 */
package app.ads3

import android.content.Context
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import java.util.concurrent.Executors

object DownloadManagerFactory : (Context, ca.a_2, Cache, HttpDataSource.Factory, cb.g_2) -> Any {

    override fun invoke(
        c: Context,
        dp: ca.a_2,
        ca: Cache,
        hf: HttpDataSource.Factory,
        l: cb.g_2
    ): Any {
        val downloadManager = cb.i_2(
            c,
            dp,
            ca,
            hf,
            Executors.newFixedThreadPool(2)
        )
        // Only when j is not already 1 does the code set j to 1, increment f and send a message
        // with arguments 4, 1 and 0 through c.
        if (downloadManager.j != 1) {
            downloadManager.j = 1
            downloadManager.f++
            downloadManager.c.obtainMessage(
                4,
                1,
                0
            ).sendToTarget()
        }
        downloadManager.e.add(l)
        return downloadManager
    }
}
