/*
 * Checks five ad dependencies for null and keeps the downloader and video repository as public
 * fields.
 */
package app.ads3;

import android.os.Handler;
import kotlin.jvm.internal.Intrinsics;

public final class AdDependencies {
    public final CacheKeyProvider downloader;
    public final VideoRepository videoRepository;

    public AdDependencies(
            CacheKeyProvider downloader,
            EventRegistry timeSource,
            VideoRepository videoRepository,
            Handler uiHandler,
            AdType adType) {
        // All five checks run before either field is assigned, so a null argument throws and no
        // partly filled object results.
        Intrinsics.checkNotNullParameter(downloader, "downloader");
        Intrinsics.checkNotNullParameter(timeSource, "timeSource");
        Intrinsics.checkNotNullParameter(videoRepository, "videoRepository");
        Intrinsics.checkNotNullParameter(uiHandler, "uiHandler");
        Intrinsics.checkNotNullParameter(adType, "adType");
        this.downloader = downloader;
        this.videoRepository = videoRepository;
    }
}
