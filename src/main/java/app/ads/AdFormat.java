package app.ads;

/**
 * The placement an ad source serves. The lowercase name is part of the keys of the source's ids in
 * the native value map (for example admob_banner_id), see AdSourceConfig.
 */
public enum AdFormat {
    /**
     * Renaming a constant changes the keys its source ids are read under.
     */
    Rewarded,
    Fullscreen,
    OpenApp,
    Banner,
    NativeDetails,
    NativeExit,
    NativeBanner
}
