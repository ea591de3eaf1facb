package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's mediation interstitial listener (named
 * com.google.android.gms.internal.ads.eq0 in this code): forwards to the listener binder in P.
 */
public class eq0 implements vc.j_2 {
    public Object P;
}
