package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import cd.AdLoadCallback;
import jc.AdRequest;
import jc.LoadAdError;
import s4.FullScreenContentCallback;

/**
 * Stand-in for the Google Mobile Ads SDK's app open ad (named
 * com.google.android.gms.internal.ads.qc_2 in this code): there is no ad SDK, so every load (a)
 * reports no fill (on the main thread) to its callback and no app open ad is ever made.
 */
public final class qc_2 {
    /** Holds the full-screen content callback of the ad (field O). */
    public static final class CallbackHolder {
        public FullScreenContentCallback O;
    }

    /** The remote ad object that shows the ad (y3). */
    public interface RemoteAd {
        void y3(ae.b_2 activity, CallbackHolder callback) throws RemoteException;
    }

    public final RemoteAd a;
    public final CallbackHolder b = new CallbackHolder();

    private qc_2(RemoteAd remoteAd) {
        this.a = remoteAd;
    }

    public static void a(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        // Reported on the main thread after the call returns, as the SDK reports its results.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }
}
