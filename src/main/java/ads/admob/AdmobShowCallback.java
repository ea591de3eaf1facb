/*
 * Full-screen callback for three kinds of owner, each set by its own constructor: an
 * AdmobAppOpenAdapter (kind 0), an AdmobFullscreenAdapter showing a rewarded ad (kind 1), and a
 * mediation listener (kind 2). For both adapters it reports state to an optional AdSchedule: 0
 * when shown, 1 on dismissal, and on failure 1 for app open or -1 for rewarded. After dismissal
 * both adapters start the next load, and kind 0 also keeps the static showing flag in step. Kind 2
 * passes open and close events to the listener's P field and ignores show failures.
 */
package ads.admob;

import android.os.RemoteException;

import app.ads.AdSchedule;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.en_2;
import com.google.android.gms.internal.ads.eq0;

import gc.AdError;

import s4.FullScreenContentCallback;

public final class AdmobShowCallback extends FullScreenContentCallback {
    public final Object target;
    /**
     * For kinds 0 and 1 this is an AdSchedule and may be null; for kind 2 it is a vc.j_2 that is
     * later cast to eq0.
     */
    public final Object listener;
    // 0 for app open ads, 1 for rewarded ads, 2 for mediation adapters
    public final int kind;

    public AdmobShowCallback(AbstractAdViewAdapter target, vc.j_2 listener) {
        this.kind = 2;
        this.target = target;
        this.listener = listener;
    }

    public AdmobShowCallback(AdSchedule listener, AdmobFullscreenAdapter target) {
        this.kind = 1;
        this.listener = listener;
        this.target = target;
    }

    public AdmobShowCallback(AdmobAppOpenAdapter target, AdSchedule listener) {
        this.kind = 0;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                AdmobAppOpenAdapter self = (AdmobAppOpenAdapter) target;
                // ad must be cleared first, because requestAd returns early while a valid ad is
                // held and would otherwise load nothing.
                self.ad = null;
                // Resetting the static flag lets show on any app open instance present an ad
                // again.
                AdmobAppOpenAdapter.showing = false;
                AdSchedule listener = (AdSchedule) this.listener;
                if (listener != null) {
                    listener.onResult(1);
                }
                self.requestAd();
                break;
            }
            case 1: {
                AdSchedule listener = (AdSchedule) this.listener;
                if (listener != null) {
                    listener.onResult(1);
                }
                AdmobFullscreenAdapter self = (AdmobFullscreenAdapter) target;
                self.load();
                break;
            }
            default: {
                vc.j_2 listener = (vc.j_2) this.listener;
                // The cast means a vc.j_2 of any other type throws ClassCastException here.
                eq0 self = (eq0) listener;
                // If the remote call on the listener's P field throws RemoteException, it is
                // caught and passed to gq.b_2.i0 with a message, so dismissal still completes.
                gq.b_2.h("#008 Must be called on the main UI thread.");
                gq.b_2.W("Adapter called onAdClosed.");
                try {
                    ((en_2) self.P).f();
                } catch (RemoteException e) {
                    gq.b_2.i0("#007 Could not call remote method.", e);
                }
                break;
            }
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0: {
                // Set once the ad is on screen. Until dismissal resets it, show on any
                // AdmobAppOpenAdapter only requests a load.
                AdmobAppOpenAdapter.showing = true;
                AdSchedule listener = (AdSchedule) this.listener;
                if (listener != null) {
                    listener.onResult(0);
                }
                break;
            }
            case 1: {
                AdSchedule listener = (AdSchedule) this.listener;
                if (listener != null) {
                    listener.onResult(0);
                }
                break;
            }
            default: {
                vc.j_2 listener = (vc.j_2) this.listener;
                eq0 eqrListener = (eq0) listener;
                gq.b_2.h("#008 Must be called on the main UI thread.");
                gq.b_2.W("Adapter called onAdOpened.");
                try {
                    ((en_2) eqrListener.P).v2();
                } catch (RemoteException e) {
                    gq.b_2.i0("#007 Could not call remote method.", e);
                }
                break;
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adErr) {
        // Kind 2 has no case here, so mediation show failures are not passed on.
        switch (kind) {
            case 0: {
                // A failed app open show reports state 1, like a dismissal, and drops the ad so
                // requestAd, which returns early while a valid ad is held, loads a fresh one.
                AdmobAppOpenAdapter self = (AdmobAppOpenAdapter) target;
                self.ad = null;
                AdSchedule listener = (AdSchedule) this.listener;
                if (listener != null) {
                    listener.onResult(1);
                }
                self.requestAd();
                break;
            }
            case 1: {
                AdSchedule listener = (AdSchedule) this.listener;
                if (listener != null) {
                    // A rewarded show failure reports -1 and clears ad, but unlike dismissal it
                    // does not call load, so isReady stays false until load is called again.
                    listener.onResult(-1);
                }
                AdmobFullscreenAdapter self = (AdmobFullscreenAdapter) target;
                self.ad = null;
                break;
            }
        }
    }
}
