package app.ads;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The ad sources of each placement, as lists of network names from the app config. The fields keep
 * the names of the merged class that held this body (ComponentRuntime's list constructor):
 * dependencies the enabled sources, connection banner, uri interstitial, aux native, state native
 * banner, executor rewarded, random open app.
 */
public final class AdState {
    public final Object dependencies;
    public final Object connection;
    public final Object uri;
    public final Object aux;
    public final Object state;
    public final Object executor;
    public final Object random;

    /**
     * Each bit of defaults swaps the matching list for the shared empty value: 0x1 enabled, 0x2
     * banner, 0x4 interstitial, 0x8 native, 0x10 native banner, 0x20 rewarded, 0x40 open app.
     * There is no rewarded list argument, so the rewarded sources are only set (empty) when their
     * bit is given.
     */
    public AdState(ArrayList enabledAdSources, ArrayList bannerAdSources, ArrayList interstitialAdSources, ArrayList nativeAdSources, ArrayList nativeAdBannerSources, ArrayList openAppAdSources, int defaults) {
        // Every defaulted field shares this one empty list instance.
        List empty = CollectionsKt.emptyList();
        // Example: defaults 0x21 empties the enabled and rewarded lists and keeps the given
        // banner, interstitial, native, native banner and open app lists.
        this.dependencies = (defaults & 0x1) != 0 ? empty : enabledAdSources;
        this.connection = (defaults & 0x2) != 0 ? empty : bannerAdSources;
        this.uri = (defaults & 0x4) != 0 ? empty : interstitialAdSources;
        this.aux = (defaults & 0x8) != 0 ? empty : nativeAdSources;
        this.state = (defaults & 0x10) != 0 ? empty : nativeAdBannerSources;
        // Without bit 0x20, executor is null rather than an empty list, so readers must allow for
        // null.
        this.executor = (defaults & 0x20) != 0 ? empty : null;
        // The fields are typed Object, so readers cast them back to List.
        this.random = (defaults & 0x40) != 0 ? empty : openAppAdSources;
    }
}
