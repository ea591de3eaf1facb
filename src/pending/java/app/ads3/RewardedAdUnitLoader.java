/*
 * Builds a rewarded ad unit on top of BaseAdUnit. It forwards the loader, renderer, config
 * reference, background executor, callback sender, session, wrapper and tracker to the superclass
 * and keeps the UI handler for itself. The ad config given to BaseAdUnit is always the shared
 * RewardedAdConfig instance. That instance comes from a helper that first null-checks every
 * constructor argument.
 */
package app.ads3;

import android.os.Handler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdUnitLoader extends BaseAdUnit {

    public final Handler uiHandler;

    public RewardedAdUnitLoader(
            AdUnitLoader adUnitLoader,
            PlaybackViewModel adUnitRenderer,
            Handler uiHandler,
            AtomicReference sdkConfig,
            ScheduledExecutorService backgroundExecutorService,
            AdApiCallbackSender adApiCallbackSender,
            TrackProvider session,
            PlayerConfig base64Wrapper,
            EventTracker eventTracker
    ) {
        // The null checks run inside the super argument list because Java allows no statements
        // before super, so a null argument fails before BaseAdUnit's constructor starts.
        super(
                adUnitLoader,
                adUnitRenderer,
                sdkConfig,
                backgroundExecutorService,
                adApiCallbackSender,
                session,
                base64Wrapper,
                eventTracker,
                checkedConfig(adUnitLoader, adUnitRenderer, uiHandler, sdkConfig, backgroundExecutorService,
                        adApiCallbackSender, session, base64Wrapper, eventTracker)
        );
        // Assigned only after super returns, so this field is still null while BaseAdUnit's
        // constructor runs.
        this.uiHandler = uiHandler;
    }

    /**
     * Throws on the first null argument, naming it, in parameter order; uiHandler is checked here
     * even though BaseAdUnit never receives it.
     */
    private static RewardedAdConfig checkedConfig(
            AdUnitLoader adUnitLoader,
            PlaybackViewModel adUnitRenderer,
            Handler uiHandler,
            AtomicReference sdkConfig,
            ScheduledExecutorService backgroundExecutorService,
            AdApiCallbackSender adApiCallbackSender,
            TrackProvider session,
            PlayerConfig base64Wrapper,
            EventTracker eventTracker
    ) {
        RewardedAdConfig adConfig = RewardedAdConfig.INSTANCE;
        Intrinsics.checkNotNullParameter(adUnitLoader, "adUnitLoader");
        Intrinsics.checkNotNullParameter(adUnitRenderer, "adUnitRenderer");
        Intrinsics.checkNotNullParameter(uiHandler, "uiHandler");
        Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
        Intrinsics.checkNotNullParameter(backgroundExecutorService, "backgroundExecutorService");
        Intrinsics.checkNotNullParameter(adApiCallbackSender, "adApiCallbackSender");
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(base64Wrapper, "base64Wrapper");
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        return adConfig;
    }
}
