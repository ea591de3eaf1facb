/*
 * Builds an ad unit controller by handing the loader, renderer, config reference, executor,
 * callback sender, session, wrapper and event tracker to UiAction, with SdkIntProvider.INSTANCE
 * added as the last argument. It keeps its own references to the loader, renderer, UI handler and
 * config reference; the UI handler goes only into a field here and is not passed to the
 * superclass. Its handle override does nothing with the string it receives.
 */
package app.ads3;

import android.os.Handler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

public final class AdUnitController extends UiAction {
    public final AdUnitLoader adUnitLoader;
    public final AdUnitRenderer adUnitRenderer;
    public final Handler uiHandler;
    public final AtomicReference sdkConfig;

    public AdUnitController(
            AdUnitLoader adUnitLoader,
            AdUnitRenderer adUnitRenderer,
            Handler uiHandler,
            AtomicReference sdkConfig,
            ScheduledExecutorService backgroundExecutor,
            AdApiCallbackSender adApiCallbackSender,
            TrackProvider session,
            PlayerConfig base64Wrapper,
            EventTracker eventTracker) {
        // Java requires the super call first, so the superclass constructor receives every
        // argument before the null checks below run.
        super(adUnitLoader, adUnitRenderer, sdkConfig, backgroundExecutor, adApiCallbackSender, session, base64Wrapper, eventTracker, SdkIntProvider.INSTANCE);
        Intrinsics.checkNotNullParameter(adUnitLoader, "adUnitLoader");
        Intrinsics.checkNotNullParameter(adUnitRenderer, "adUnitRenderer");
        Intrinsics.checkNotNullParameter(uiHandler, "uiHandler");
        Intrinsics.checkNotNullParameter(sdkConfig, "sdkConfig");
        Intrinsics.checkNotNullParameter(backgroundExecutor, "backgroundExecutor");
        Intrinsics.checkNotNullParameter(adApiCallbackSender, "adApiCallbackSender");
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(base64Wrapper, "base64Wrapper");
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        this.adUnitLoader = adUnitLoader;
        this.adUnitRenderer = adUnitRenderer;
        this.uiHandler = uiHandler;
        this.sdkConfig = sdkConfig;
    }

    @Override
    public final void handle(String str) {
    }
}
