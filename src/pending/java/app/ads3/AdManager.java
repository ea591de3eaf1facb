/*
 * Declares ad handling keyed by location: request, check, fetch and flag-based state changes, plus
 * setup with an Android Context and asset index lookup.
 */
package app.ads3;

import android.content.Context;

public interface AdManager {

    void requestAd(String location, String adId, boolean locationBased, AppRequestCallback appRequestCallback);

    boolean hasAd(String location);

    VideoAsset getAd(String location);

    void setAdState(String location, boolean state, int flags);

    void initialize(Context context);

    int indexOfAd(VideoAsset videoAsset);
}
