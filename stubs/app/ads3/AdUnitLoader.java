package app.ads3;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Chartboost SDK's ad unit loader (named app.ads3.AdUnitLoader in this code), the
 * base of the interstitial and rewarded loaders: there is no Chartboost SDK, so nothing is ever
 * cached, nothing is tracked, and results are posted on the main thread.
 */
public class AdUnitLoader {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RewardedFetcher fetcher = new RewardedFetcher();

    public final boolean isCached() {
        return false;
    }

    public final boolean hasInvalidLocation(String location) {
        return location == null || location.length() == 0;
    }

    /**
     * event is a FinishResult or ShowResult value; nothing is sent anywhere.
     */
    public final void trackEvent(Enum event, AdTypeTraits adType, String location) {
    }
}
