/*
 * Turns the boolean outcome of an asset download into a load result for the stored callback,
 * recording an error before reporting a failure.
 */
package app.ads3;

import ad.error.AdError;
import kotlin.jvm.functions.Function1;

public final class AssetDownloadCallback implements BooleanCallback {
    public final AppVisibilityListener owner;
    public final Function1 callback;
    public final LoadParams loaderParams;
    public final EventRegistry2 openRtbAdUnit;

    public AssetDownloadCallback(
            AppVisibilityListener owner,
            AdLoadHandler callback,
            LoadParams loaderParams,
            EventRegistry2 openRtbAdUnit) {
        this.owner = owner;
        // AdLoadHandler is stored in a Function1 field, which compiles only because it is a
        // Function1.
        this.callback = callback;
        this.loaderParams = loaderParams;
        this.openRtbAdUnit = openRtbAdUnit;
    }

    @Override
    public final void onResult(boolean success) {
        AdRequest adRequest = loaderParams.request;
        if (success) {
            callback.invoke(new LoadResult(adRequest, openRtbAdUnit, null, 24));
        } else {
            // On failure a missing impression id is sent as an empty string, and the error is
            // tracked before the callback hears of it.
            this.owner.trackError(AssetError.ASSET_DOWNLOAD_ERROR, adRequest.location, adRequest.impressionId != null ? adRequest.impressionId : "", "ASSETS_DOWNLOAD_FAILURE");
            callback.invoke(new LoadResult(adRequest, null, new AdError(3, "Error parsing response"), 26));
        }
    }
}
