package dispatch;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The activities over which the app-open ad is never shown (class names, as
 * t3.InterstitialController compares them): the ad networks' own full-screen activities, so that
 * coming back from an ad or its click-through does not bring a second ad.
 */
public final class DispatcherHolder {
    /**
     * Fixed-size list from listOf. A full-screen ad activity not listed here by class name is not
     * excluded.
     */
    public static final List<String> dispatcher = CollectionsKt.listOf(
            "com.google.android.gms.ads.AdActivity",
            "com.chartboost.sdk.view.CBImpressionActivity",
            "com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity");

    private DispatcherHolder() {
    }
}
