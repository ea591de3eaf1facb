package ads.admob;

import cd.AdLoadCallback;

import jc.LoadAdError;

/**
 * Load callback of the rewarded ads of AdmobFullscreenAdapter (kind 0, the only one its caller
 * uses): a loaded ad is kept by the adapter, a failure is logged and clears it.
 */
public final class AdmobRewardedLoadCallback extends AdLoadCallback {
    public final Object target;
    public final int kind;

    /**
     * kind is stored but neither callback reads it, so every kind behaves alike.
     */
    public AdmobRewardedLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdLoaded(Object ad) {
        // The adapter only stores the ad; its show callback is attached in show.
        AdmobFullscreenAdapter self = (AdmobFullscreenAdapter) target;
        self.ad = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adErr) {
        // The target must be an AdmobFullscreenAdapter, otherwise this throws ClassCastException.
        AdmobFullscreenAdapter self = (AdmobFullscreenAdapter) target;
        com.bumptech.glide.e_2.p("Admob Reward error " + adErr.b);
        // Clearing the ad makes isReady false until the next successful load.
        self.ad = null;
    }
}
