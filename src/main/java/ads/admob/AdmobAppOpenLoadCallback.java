/*
 * Load callback for AdmobAppOpenAdapter. On success it stores the ad and stamps loadTime, which
 * starts the validity window. On failure it only builds a message and leaves the adapter
 * unchanged.
 */
package ads.admob;

import cd.AdLoadCallback;

import com.google.android.gms.internal.ads.qc_2;

import java.util.Date;

import jc.LoadAdError;

public final class AdmobAppOpenLoadCallback extends AdLoadCallback {
    public final AdmobAppOpenAdapter adapter;

    public AdmobAppOpenLoadCallback(AdmobAppOpenAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(Object ad) {
        qc_2 a = (qc_2) ad;
        adapter.ad = a;
        adapter.loadTime = new Date().getTime();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adErr) {
        com.bumptech.glide.e_2.p("Admob open app error " + (String) adErr.c);
    }
}
