package app.ads3;

import android.os.Handler;

import vf.Intrinsics;

public final class AdDependencies {
    public final CacheKeyProvider downloader;
    public final VideoRepository videoRepository;

    /**
     * All five arguments must be non-null, though only downloader and videoRepository are kept.
     */
    public AdDependencies(
            CacheKeyProvider downloader,
            EventRegistry timeSource,
            VideoRepository videoRepository,
            Handler uiHandler,
            AdType adType) {
        Intrinsics.m(downloader, "downloader");
        Intrinsics.m(timeSource, "timeSource");
        Intrinsics.m(videoRepository, "videoRepository");
        Intrinsics.m(uiHandler, "uiHandler");
        Intrinsics.m(adType, "adType");
        this.downloader = downloader;
        this.videoRepository = videoRepository;
    }
}
