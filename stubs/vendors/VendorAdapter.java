/*
 * Stand-in for the app's third ad network unit (vendors.VendorAdapter, named in
 * app.di.AppBootstrap.getAdUnits next to the AdMob and Chartboost units; its code is not in the
 * tree, and the SDK it drives, most likely Unity Ads, is not served here). It initializes nothing
 * and makes no ad slot, so the placements never get a source from it. The format name is not
 * known from the code; "unity" stands for it.
 */
package vendors;

import android.content.Context;

import java.util.Map;

import app.ads.AdFormatHandler;
import app.ads.AdSlot;
import app.ads.AdSourceConfig;

public final class VendorAdapter extends AdFormatHandler {

    @Override
    public void initialize(Context context, Map params) {
    }

    @Override
    public String getAdFormat() {
        return "unity";
    }

    @Override
    public AdSlot createRewardedAd(Context context, AdSourceConfig placement) {
        return null;
    }

    @Override
    public AdSlot createInterstitialAd(Context context, AdSourceConfig placement) {
        return null;
    }

    @Override
    public AdSlot createOpenAppAd(Context context, AdSourceConfig placement) {
        return null;
    }

    @Override
    public AdSlot createNativeAd(Context context, AdSourceConfig placement) {
        return null;
    }

    @Override
    public AdSlot createNativeBannerAd(Context context, AdSourceConfig placement) {
        return null;
    }

    @Override
    public AdSlot createBannerAd(Context context, AdSourceConfig placement) {
        return null;
    }
}
