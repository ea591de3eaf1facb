package adsdk;

import android.os.Bundle;

import request.RequestBuilder;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest (named adsdk.BannerRequest in the banner
 * code): the extras of its builder.
 */
public final class BannerRequest {
    public final Bundle extras;

    public BannerRequest(RequestBuilder builder) {
        this.extras = new Bundle(builder.extras);
    }
}
