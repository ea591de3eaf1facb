/*
 * Registers the Chartboost network with the app's ad framework under the format "chartboost". It
 * builds banner, interstitial and rewarded slots bound to the application context and rejects
 * native, native banner and open-app requests with IllegalStateException. initialize() first
 * records a privacy consent in the SDK event tracker's store and saves the whole set to
 * SharedPreferences. It then reads the app id and signature from the settings map and queues a
 * start task on the network controller's executor. Both steps set up the shared AppContextHolder
 * singleton on demand.
 */
package chartboost.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdFormatHandler;
import app.ads.AdSourceConfig;
import app.ads.AdSlot;
import app.ads3.AdErrorEvent;
import app.ads3.AdStateListener;
import app.ads3.AppContextHolder;
import app.ads3.ComponentRegistry;
import app.ads3.DelegatingEventTracker;
import app.ads3.ErrorCode;
import app.ads3.LazyServices;
import app.ads3.NetworkController;
import app.ads3.SdkInitializer;
import app.ads3.StartTask;
import app.events.ArtistListBinding;
import app.sdk.SdkStatus;
import app.tracking.BaseEventTracker;
import app.tracking.PrivacyConsent;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ChartboostAdapter extends AdFormatHandler {

    @Override
    public final void onActivity(Activity activity) {
        // Only checks the argument: a null activity throws, otherwise nothing happens.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }


    @Override
    public final String getAdFormat() {
        return "chartboost";
    }


    @Override
    public final AdSlot createBannerAd(Context context, AdSourceConfig adRequest) {
        // Slots receive the application context rather than the passed one, so they don't keep an
        // Activity alive.
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        return new BannerAdapter(appContext, adRequest);
    }

    @Override
    public final AdSlot createNativeBannerAd(Context context, AdSourceConfig adRequest) {
        throw new IllegalStateException("Chartboost does not support native ad");
    }

    @Override
    public final AdSlot createNativeAd(Context context, AdSourceConfig adRequest) {
        throw new IllegalStateException("Chartboost does not support native ad");
    }

    @Override
    public final AdSlot createOpenAppAd(Context context, AdSourceConfig adRequest) {
        throw new IllegalStateException("Chartboost does not support open ad");
    }


    @Override
    public final AdSlot createInterstitialAd(Context context, AdSourceConfig adRequest) {
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        return new InterstitialAdapter(appContext, adRequest);
    }

    @Override
    public final AdSlot createRewardedAd(Context context, AdSourceConfig adRequest) {
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        return new RewardedAdapter(appContext, adRequest);
    }

    @Override
    public final void initialize(Context context, Map map) {
        PrivacyConsent socialConsent = new PrivacyConsent(1);
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        AppContextHolder ctx = AppContextHolder.INSTANCE;
        // The holder is initialized on demand and then checked again. The second check covers the
        // case where initApplication did not take effect, and then the whole consent step is
        // skipped.
        if (!ctx.isInitialized()) {
            ctx.initApplication(appContext);
        }
        if (ctx.isInitialized()) {
            DelegatingEventTracker errorReporter = ((AdStateListener) ((Lazy) ctx.holder.adUnitLoader).getValue())
                    .getManager().eventTracker;
            if (errorReporter != null) {
                String socialName = socialConsent.name;
                // A consent with a null or empty name is not stored. Instead a PERSISTENCE_ERROR
                // event goes to the tracker, and any exception from that call is swallowed.
                if (socialName != null && socialName.length() != 0) {
                    ArtistListBinding log = errorReporter.store;
                    log.getClass();
                    String msg = "Added privacy standard: " + socialName
                            + " with consent: " + socialConsent.getConsent();
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    // Standards are keyed by name, so a repeated standard replaces the earlier
                    // entry rather than adding a duplicate.
                    log.standards.put(socialName, socialConsent);
                    if (log.preferences != null) {
                        // The saved value is rebuilt from every stored standard, not only the new
                        // one. It is a JSON array of {privacyStandard, consent} objects under the
                        // key privacy_standards, and apply() writes it asynchronously.
                        JSONArray standards = new JSONArray();
                        for (BaseEventTracker consent : log.standards.values()) {
                            JSONObject entry = new JSONObject();
                            try {
                                entry.put("privacyStandard", consent.name);
                                entry.put("consent", consent.getConsent());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            standards.put(entry);
                        }
                        SharedPreferences preferences = log.preferences;
                        if (preferences != null) {
                            preferences.edit().putString("privacy_standards", standards.toString()).apply();
                        }
                    }
                } else {
                    try {
                        errorReporter.enrichEvent(new AdErrorEvent(ErrorCode.PERSISTENCE_ERROR, "", "", "", 48));
                    } catch (Exception e) {
                    }
                }
            }
        }

        Context appContex = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContex, "getApplicationContext(...)");
        // Both settings are required. A missing value throws NullPointerException through
        // checkNotNull, and a non-String value throws ClassCastException.
        Object setting = map.get("chartboost_app_id");
        Intrinsics.checkNotNull(setting);
        String appId = (String) setting;
        setting = map.get("chartboost_app_signature");
        Intrinsics.checkNotNull(setting);
        String appSignature = (String) setting;
        TopicItem callback = new TopicItem();

        // Locking on SdkStatus.class makes concurrent initialize calls write the credentials and
        // queue the start task one thread at a time.
        synchronized (SdkStatus.class) {
            AppContextHolder holder = AppContextHolder.INSTANCE;
            if (!holder.isInitialized()) {
                holder.initApplication(appContex);
            }

            if (holder.isInitialized()) {
                // Credentials are stored on the initializer only before the SDK reports itself
                // initialized. A later call keeps the first id and signature there, but still
                // queues a start task with its own values.
                if (!SdkStatus.isInitialized()) {
                    SdkInitializer sdkInitializer = holder.holder;
                    sdkInitializer.getClass();
                    sdkInitializer.initCallback = appId;
                    sdkInitializer.pendingResult = appSignature;
                }

                ((LazyServices) holder.holder.getSessionState()).getTracker();
                NetworkController networkController = (NetworkController) ((ComponentRegistry) ((Lazy) holder.holder.base64Wrapper)
                        .getValue()).backgroundTask.getValue();
                networkController.getClass();
                StartTask startAppTaskLoop = new StartTask(networkController, appId, appSignature, callback);
                networkController.executor.execute(startAppTaskLoop);
            } else {
                Log.e("Chartboost", "Chartboost startWithAppId failed due to DI not being initialized.");
            }
        }

    }


}
