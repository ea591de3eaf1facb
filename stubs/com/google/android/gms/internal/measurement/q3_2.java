package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the Chartboost SDK's cache (load) event, named q3_2 in this code (a name the shrinker
 * shares with Play services classes): the ad id (absent here) and the ad that was to be loaded. The
 * stand-ins send it with every failed load.
 */
public final class q3_2 {
    public final String adId;
    public final Object ad;

    public q3_2(String adId, Object ad) {
        this.adId = adId;
        this.ad = ad;
    }
}
