/*
 * Connects AdMob to the app's AdFormatHandler. Each create method returns the AdSlot for one ad
 * format. initialize sets the request configuration, starts MobileAds and, when given an Activity,
 * queues a consent information request. The ConsentInfo obtained there is kept in consentForm
 * until detach clears it. loadConsentForm builds and loads a form on the main thread, reporting to
 * a ConsentFormLoadListener or, on error, to a ConsentErrorListener.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.AdFormatHandler;
import app.ads.AdSlot;
import app.ads.AdSourceConfig;

import com.google.android.gms.ads.MobileAds;

import consent.ConsentErrorListener;

import signals.ConsentInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jc.RequestConfiguration;
import jc.o_2;

import app.signals.o0_2;
import app.signals.r0_2;
import app.signals.w0_2;
import app.signals.y_2;

import m3.s_2;

public final class AdmobMediationAdapter extends AdFormatHandler {
    public ConsentInfo consentForm;

    @Override
    public final String getAdFormat() {
        return "admob";
    }

    @Override
    public final AdSlot createBannerAd(Context context, AdSourceConfig key) {
        // Banner and both native formats receive the inherited registry; the full-screen and app
        // open adapters do not.
        return new BannerAdLoader(context, key, registry);
    }

    @Override
    public final AdSlot createInterstitialAd(Context context, AdSourceConfig key) {
        // Kind 0 selects the interstitial path of AdmobFullscreenAdapter.
        return new AdmobFullscreenAdapter(context, key, 0);
    }

    @Override
    public final AdSlot createNativeBannerAd(Context context, AdSourceConfig key) {
        // The native banner and native formats share one adapter type.
        return new AdMobNativeAdapter(context, key, registry);
    }

    @Override
    public final AdSlot createNativeAd(Context context, AdSourceConfig key) {
        return new AdMobNativeAdapter(context, key, registry);
    }

    @Override
    public final AdSlot createOpenAppAd(Context context, AdSourceConfig key) {
        return new AdmobAppOpenAdapter(context, key);
    }

    @Override
    public final AdSlot createRewardedAd(Context context, AdSourceConfig key) {
        // Kind 1 selects the rewarded path of AdmobFullscreenAdapter.
        return new AdmobFullscreenAdapter(context, key, 1);
    }

    @Override
    public final void initialize(Context context, Map params) {
        List<String> devices = new ArrayList<>();
        devices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        devices.add("F286B7DBC2D6F536AF8201BE77F3CA4A");
        devices.add("65B348A79A73FAB64273B79B2F0BB003");
        devices.add("ECD1ED43EDB95BAC38C4CE839DD1E276");
        devices.add("A20C22DBDA60EB2FAC27AB1195D100A9");
        devices.add("DC06526F8F0D867CA03EEC634FA00FB7");
        devices.add("405E20C80D08AF196DA79C2A5B77653C");

        List<String> deviceIds = new ArrayList<>();
        o_2 tagForUnderAged = o_2.DEFAULT;

        // To test ad on devices
        deviceIds.clear();
        deviceIds.addAll(devices);

        // The request configuration is set before MobileAds.initialize, so it applies from the
        // first request.
        MobileAds.setRequestConfiguration(new RequestConfiguration(-1, -1, null, deviceIds, tagForUnderAged));
        MobileAds.initialize(context.getApplicationContext());

        // The consent step needs an Activity; with an application context, only the SDK setup
        // above runs.
        if (context instanceof Activity) {
            r4.g_2 settings = new r4.g_2(context);
            settings.b = 0;
            ((List) settings.c).add("3A74E5D18B445D97DEBC5117D04A6170");
            ((List) settings.c).add("8A234E3F8C26DC6CBAAD8081360D5EA7");
            g0.j_2 requestConfig = settings.a();

            zf.b_2 paramsBuilder = new zf.b_2();
            paramsBuilder.a = false;
            paramsBuilder.c = requestConfig;
            zf.b_2 debugParams = new zf.b_2(paramsBuilder);

            ConsentInfo information = (ConsentInfo) ((o0_2) le.c_2.d(context).l).zza();
            // This is stored even when null. detach clears it again.
            consentForm = information;
            if (information != null) {
                Activity activity = (Activity) context;
                ConsentFormLoadListener listener = new ConsentFormLoadListener(this, context);
                ConsentErrorListener errorListener = new ConsentErrorListener(3);
                synchronized (information.lock) {
                    information.updated = true;
                }
                w0_2 requester = information.requester;
                // The request is handed to requester.c's executor rather than run inline, so
                // initialize can return before either listener is called.
                s_2 task = new s_2(requester, activity, debugParams, listener, errorListener);
                requester.c.execute(task);
            }
        }
    }

    public final void loadConsentForm(Context context) {
        // A context that is not an Activity returns here without reporting anything to either
        // listener.
        if (!(context instanceof Activity)) {
            return;
        }

        ConsentFormLoadListener listener = new ConsentFormLoadListener(this, context);
        ConsentErrorListener errorListener = new ConsentErrorListener(4);
        le.l_2 form = (le.l_2) ((o0_2) le.c_2.d(context).f).zza();
        Handler handler = y_2.a;
        // Calling from any thread other than the main thread throws IllegalStateException, before
        // any form data is read.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        le.m_2 formData = (le.m_2) form.c.get();
        // With no stored form data, the error listener receives an error built with code 3, and no
        // form is loaded.
        if (formData == null) {
            errorListener.d(new r0_2(3, "No available form can be built.").a());
        } else {
            le.d_2 formBuilder = (le.d_2) form.a.zza();
            ((le.k_2) ((o0_2) new wg.b_2(formBuilder.a, formData).R).zza()).a(listener, errorListener);
        }
    }

    @Override
    public final void detach(Activity activity) {
        super.detach(activity);
        // consentForm is cleared only after the parent's detach has run.
        consentForm = null;
    }
}
