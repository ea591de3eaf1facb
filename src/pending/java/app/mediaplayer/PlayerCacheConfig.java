package app.mediaplayer;

import java.io.File;

import y9.q2_2;

/**
 * Static playback settings shared process-wide: two retries and closest-sync seeking by default.
 */
public abstract class PlayerCacheConfig {

    public static final rd.k_2 lock = new rd.k_2();
    public static int retryLimit;
    public static q2_2 syncMode;
    public static File cacheDir;

    static {
        retryLimit = 2;

        q2_2 closestSync = q2_2.d;
        vf.m_2.l(closestSync, "CLOSEST_SYNC");
        syncMode = closestSync;
    }
}
