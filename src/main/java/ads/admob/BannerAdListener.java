/*
 * Receives banner ad events in one of two modes chosen by the constructor. In mode 0 it reports
 * the load result to an AdSchedule, attaches and shows the BannerView in its AdPresenter, and then
 * drops all three references. In mode 1 it refreshes the AdClient's combiner with response details
 * from the remote manager on load or failure, and forwards every event, under a lock, to a
 * delegate listener held in scheduleOrListener. The three Object fields change meaning with the
 * mode, so each callback casts them according to variant. In mode 0 the close, open, impression
 * and click events are ignored.
 */
package ads.admob;

import android.os.RemoteException;
import android.widget.LinearLayout;

import app.ads.AdPresenter;
import app.ads.AdSchedule;

import adclient.AdClient;
import adclient.RemoteAdManager;
import adclient.ResponseDetails;

import adsdk.AdEventListener;
import adsdk.AdViewBase;
import adsdk.BannerView;
import adsdk.LoadFailure;

import checks.ThreadChecks;

import com.quatera.lib.DefaultBannerAdDisplayView;

import combine.Combiner;

/**
 * Ad listener with two variants: 0 shows a banner in its presenter, 1 forwards events to a
 * delegate listener under a lock.
 */
public final class BannerAdListener extends AdEventListener {
    /**
     * Picks the behaviour of every callback: the presenter constructor sets 0 and the client
     * constructor sets 1, and being final it never changes.
     */
    public final int variant;
    /**
     * In mode 0 this is the AdPresenter, cleared after the first load result; in mode 1 it is the
     * monitor object that guards each read and call of the delegate listener.
     */
    public Object presenterOrLock;
    /**
     * In mode 0 this is the AdSchedule told of the load result; in mode 1 it is the delegate
     * listener, which the mode-1 constructor leaves null, so events are dropped until a listener
     * is stored here.
     */
    public Object scheduleOrListener;
    /**
     * In mode 0 this is the BannerView to attach; in mode 1 it is the AdClient whose combiner and
     * remote manager are used on load and failure.
     */
    public Object adViewOrClient;

    public BannerAdListener(AdPresenter adPresenter, AdSchedule adSchedule, BannerView adView) {
        this.variant = 0;
        this.presenterOrLock = adPresenter;
        this.scheduleOrListener = adSchedule;
        this.adViewOrClient = adView;
    }

    public BannerAdListener(AdClient adClient) {
        this.variant = 1;
        this.adViewOrClient = adClient;
        // A fresh object serves as the lock, so the forwarding code in this listener synchronizes
        // on its own monitor.
        this.presenterOrLock = new Object();
    }

    @Override
    public final void onAdClosed() {
        switch (this.variant) {
            case 0:
                break;
            default:
                synchronized (this.presenterOrLock) {
                    AdEventListener listener = (AdEventListener) this.scheduleOrListener;
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadFailure loadAdError) {
        switch (this.variant) {
            case 0: {
                // Logs the error code and message before the schedule hears of the failure.
                com.bumptech.glide.e_2.p("Admob Banner ad error " + loadAdError.code + ", " + (String) loadAdError.message);
                AdSchedule adSchedule = (AdSchedule) this.scheduleOrListener;
                if (adSchedule != null) {
                    // -1 reports failure to the schedule, while onAdLoaded passes 0 for success.
                    adSchedule.onResult(-1);
                }
                // Releasing the references after the result means a later callback in mode 0 finds
                // only nulls and does nothing beyond logging.
                this.presenterOrLock = null;
                this.scheduleOrListener = null;
                this.adViewOrClient = null;
                break;
            }
            default: {
                AdClient adClient = (AdClient) this.adViewOrClient;
                Combiner combiner = adClient.combiner;
                // Stays null when the client has no remote manager or the remote call throws, and
                // in that case the combiner is updated with null.
                ResponseDetails adCredentials = null;
                RemoteAdManager remoteManager = adClient.remoteManager;
                if (remoteManager != null) {
                    try {
                        adCredentials = remoteManager.getResponseDetails();
                    } catch (RemoteException e) {
                        ThreadChecks.logError("#007 Could not call remote method.", e);
                    }
                }
                // The combiner is refreshed before the delegate is told of the failure.
                combiner.updateResponse(adCredentials);
                synchronized (this.presenterOrLock) {
                    AdEventListener listener = (AdEventListener) this.scheduleOrListener;
                    if (listener != null) {
                        listener.onAdFailedToLoad(loadAdError);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.variant) {
            case 0:
            default:
                break;
            case 1:
                synchronized (this.presenterOrLock) {
                    AdEventListener listener = (AdEventListener) this.scheduleOrListener;
                    if (listener != null) {
                        listener.onAdOpened();
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        boolean collapsible = false;
        switch (this.variant) {
            case 0: {
                AdSchedule adSchedule = (AdSchedule) this.scheduleOrListener;
                if (adSchedule != null) {
                    // Success is reported to the schedule before the view is attached or shown.
                    adSchedule.onResult(0);
                }
                AdPresenter adPresenter = (AdPresenter) this.presenterOrLock;
                if (adPresenter != null) {
                    BannerView adView = (BannerView) this.adViewOrClient;
                    if (adView != null) {
                        // The view is attached only while it has no parent, so a repeated load
                        // does not add it to a container twice; it is made visible either way.
                        if (adView.getParent() == null) {
                            adPresenter = (AdPresenter) this.presenterOrLock;
                            if (adPresenter != null) {
                                // Layout params for the attach call; the presenter must be a
                                // DefaultBannerAdDisplayView, or the cast throws
                                // ClassCastException.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                                layoutParams.gravity = 1;
                                ((DefaultBannerAdDisplayView) adPresenter).attachAdView(adView, layoutParams);
                            }
                        }
                        adPresenter = (AdPresenter) this.presenterOrLock;
                        if (adPresenter != null) {
                            adPresenter.setAdVisible(true);
                        }
                    }
                }
                // Asks the client's remote manager whether the loaded banner is collapsible, only
                // for the log line; a missing manager or a RemoteException leaves the answer
                // false.
                AdViewBase loadedView = (BannerView) this.adViewOrClient;
                if (loadedView != null) {
                    AdClient adClient = loadedView.client;
                    boolean isCollapsible = false;
                    try {
                        RemoteAdManager remoteManager = adClient.remoteManager;
                        if (remoteManager != null) {
                            isCollapsible = remoteManager.isCollapsible();
                        }
                    } catch (RemoteException e) {
                        ThreadChecks.logError("#007 Could not call remote method.", e);
                    }
                    collapsible = isCollapsible;
                }
                // A collapsible load logs "Admob Banner loaded, is collapsible.", any other logs
                // "is not collapsible.".
                com.bumptech.glide.e_2.o("Admob Banner loaded, is " + (collapsible ? "" : "not ") + "collapsible.");
                // As on failure, all references are released once the load result has been
                // handled.
                this.presenterOrLock = null;
                this.scheduleOrListener = null;
                this.adViewOrClient = null;
                break;
            }
            default: {
                // Same refresh as in onAdFailedToLoad, after which the delegate's onAdLoaded runs
                // under the lock.
                AdClient adClient = (AdClient) this.adViewOrClient;
                Combiner combiner = adClient.combiner;
                ResponseDetails adCredentials = null;
                RemoteAdManager remoteManager = adClient.remoteManager;
                if (remoteManager != null) {
                    try {
                        adCredentials = remoteManager.getResponseDetails();
                    } catch (RemoteException e) {
                        ThreadChecks.logError("#007 Could not call remote method.", e);
                    }
                }
                combiner.updateResponse(adCredentials);
                synchronized (this.presenterOrLock) {
                    AdEventListener listener = (AdEventListener) this.scheduleOrListener;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.variant) {
            case 0:
            default:
                break;
            case 1:
                synchronized (this.presenterOrLock) {
                    AdEventListener listener = (AdEventListener) this.scheduleOrListener;
                    if (listener != null) {
                        listener.onAdImpression();
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdClicked() {
        switch (this.variant) {
            case 0:
            default:
                break;
            case 1:
                synchronized (this.presenterOrLock) {
                    AdEventListener listener = (AdEventListener) this.scheduleOrListener;
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }
                break;
        }
    }
}
