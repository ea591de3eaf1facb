package com.google.android.gms.ads;

import android.content.Context;

import jc.RequestConfiguration;

/**
 * Stand-in for the Google Mobile Ads SDK's entry point (com.google.android.gms.ads.MobileAds):
 * keeps the request configuration it is given; initialize starts nothing, as there is no ad SDK.
 */
public final class MobileAds {
    public static RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void initialize(Context context) {
    }
}
