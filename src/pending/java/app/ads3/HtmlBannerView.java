package app.ads3;

import android.content.Context;

/**
 * The {@code HtmlBannerView} class contains a web view that renders an HTML banner.
 */
// HTML广告条
public final class HtmlBannerView extends AdWebViewBase {

    /**
     * Constructs an HtmlBannerView.
     */
    public HtmlBannerView(
            final Context context,
            final String html,
            final LaunchTracker callback,
            final String bidData,
            final NativeBridgeCommand nativeBridgeCommand,
            final EventTracker eventTracker) {
        // The web view container has to exist before it can be added, so the super call builds it
        // first.
        super(context,
                html,
                callback,
                bidData,
                nativeBridgeCommand,
                eventTracker,
                DefaultViewFactory.INSTANCE);

        // The view is attached before the start state is recorded and the timeout scheduled, so
        // the timeout begins only once the banner is in place.
        addView(getWebViewContainer());
        // 记录开始状态
        callback.recordStartState();
        // 广告计划超时
        callback.scheduleTimeout();
    }

}
