/*
 * Creates a VideoCacheEvictor from the view config's policy and the context holder. It then passes
 * the loader's cache directory, that evictor, dp and false to w_2 and returns the result.
 */
package app.ads3

import fc.w_2

object MediaSourceFactory : (ResourceLoader, ViewConfig, ca.a_2, ContextHolder) -> Any {

    override fun invoke(
        fc: ResourceLoader,
        vcp: ViewConfig,
        dp: ca.a_2,
        c: ContextHolder
    ): Any {
        val evictor = VideoCacheEvictor(vcp.policy, c)
        return w_2(fc.cacheDir, evictor, dp, false)
    }
}
