/*
 * Builds an AppBootstrap on each get() call from nine injected providers. The first provider
 * yields the assets passed to the constructor. Each of the other eight is passed through wm.a_2.a,
 * and the result is stored into one of the eight inherited ad fields, in constructor order. No
 * instance is kept between calls, so two get() calls produce two separate objects.
 */
package app.di;

import assets.AppAssets;

public final class AppBootstrapFactory implements wm.b_2 {
    /**
     * Must yield an AppAssets: the cast in get() fails on any other type, and the AppBootstrap
     * constructor rejects null.
     */
    public final io.a_2 appAssetsProvider;
    public final io.a_2 iabManagerProvider;
    public final io.a_2 iabFeatureProvider;
    public final io.a_2 premiumHelperProvider;
    public final io.a_2 userPreferencesProvider;
    public final io.a_2 remoteConfigHelperProvider;
    public final io.a_2 remoteSettingsProvider;
    public final io.a_2 billingManagerProvider;
    public final io.a_2 currentMediaProvider;

    public AppBootstrapFactory(io.a_2 appAssetsProvider, io.a_2 iabManagerProvider, io.a_2 iabFeatureProvider, io.a_2 premiumHelperProvider, io.a_2 userPreferencesProvider, io.a_2 remoteConfigHelperProvider, io.a_2 remoteSettingsProvider, io.a_2 billingManagerProvider, io.a_2 currentMediaProvider) {
        this.appAssetsProvider = appAssetsProvider;
        this.iabManagerProvider = iabManagerProvider;
        this.iabFeatureProvider = iabFeatureProvider;
        this.premiumHelperProvider = premiumHelperProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.remoteConfigHelperProvider = remoteConfigHelperProvider;
        this.remoteSettingsProvider = remoteSettingsProvider;
        this.billingManagerProvider = billingManagerProvider;
        this.currentMediaProvider = currentMediaProvider;
    }

    @Override
    public final Object get() {
        AppAssets appAssets = (AppAssets) this.appAssetsProvider.get();
        AppBootstrap appBootstrap = new AppBootstrap(appAssets);
        // Field names and provider names do not line up by meaning: interstitial comes from the
        // second constructor argument, rewarded from the third, and so on through adSettings from
        // the ninth. Any change to the argument order must follow this mapping.
        appBootstrap.interstitial = wm.a_2.a(this.iabManagerProvider);
        appBootstrap.rewarded = wm.a_2.a(this.iabFeatureProvider);
        appBootstrap.openApp = wm.a_2.a(this.premiumHelperProvider);
        appBootstrap.banner = wm.a_2.a(this.userPreferencesProvider);
        appBootstrap.nativeAd = wm.a_2.a(this.remoteConfigHelperProvider);
        appBootstrap.nativeAdExit = wm.a_2.a(this.remoteSettingsProvider);
        appBootstrap.nativeAdBanner = wm.a_2.a(this.billingManagerProvider);
        appBootstrap.adSettings = wm.a_2.a(this.currentMediaProvider);
        return appBootstrap;
    }
}
