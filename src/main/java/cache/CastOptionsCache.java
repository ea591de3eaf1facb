package cache;

import cast.framework.CastOptions;

/**
 * The Cast options CastOptionsProvider builds once, when Play Services is available; null until
 * then.
 */
public final class CastOptionsCache {
    /**
     * Readers must handle null until the options are built.
     */
    public static CastOptions castOptions;
}
