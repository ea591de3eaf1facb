/*
 * Sends the video-complete report for a finished ad, and delivers the reward when a rewarded ad
 * closes. onDimensions builds a VideoCompleteRequest for a fixed host and path from the ad unit's
 * fields and the optional timings, then submits it through the dispatcher's network service.
 * onClose branches on the ad type: an interstitial only logs, a rewarded ad posts a
 * RewardNotification to the host's handler, and any other type does nothing. The dispatcher is
 * shared state, since onDimensions overwrites its listener before each request.
 */
package app.ads3;

import ad.AdHandle;
import callback.AdCallback;
import logging.NativeLogger;
import support.RequestTag;
import kotlin.jvm.internal.Intrinsics;

public final class AdCompletionTracker implements Callback {
    public final EventRegistry2 adUnit;
    public final AdType adType;
    public final RequestDispatcher completeRequest;
    public final AdUnitRendererImpressionCallback adUnitRendererImpressionCallback;

    /**
     * All four arguments are checked for null here, and the fields are final, so none of them is
     * null afterwards.
     */
    public AdCompletionTracker(
            EventRegistry2 adUnit,
            AdType adType,
            RequestDispatcher completeRequest,
            AdUnitRendererImpressionCallback adUnitRendererImpressionCallback) {
        Intrinsics.checkNotNullParameter(adUnit, "adUnit");
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(completeRequest, "completeRequest");
        Intrinsics.checkNotNullParameter(adUnitRendererImpressionCallback, "adUnitRendererImpressionCallback");
        this.adUnit = adUnit;
        this.adType = adType;
        this.completeRequest = completeRequest;
        this.adUnitRendererImpressionCallback = adUnitRendererImpressionCallback;
    }

    /**
     * location must be non-null, and adId, cgn and rewardCurrency from the ad unit are checked
     * too, so a report never goes out with any of them missing. The two timings are optional.
     */
    @Override
    public void onDimensions(String location, Float playbackTime, Float totalTime) {
        Intrinsics.checkNotNullParameter(location, "location");
        String adId = adUnit.adId;
        String cgn = adUnit.cgn;
        int reward = adUnit.reward;
        String rewardCurrency = adUnit.rewardCurrency;
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(cgn, "cgn");
        Intrinsics.checkNotNullParameter(rewardCurrency, "rewardCurrency");
        // Overwrites the listener on the shared dispatcher on every call, before the request that
        // carries the dispatcher is built.
        RequestTag listener = new RequestTag(22);
        completeRequest.listener = listener;
        // The body comes from the dispatcher's builder, and the dispatcher and its event tracker
        // are passed in. The casts throw ClassCastException if those fields hold other types.
        VideoCompleteRequest request = new VideoCompleteRequest(
                "https://live.chartboost.com",
                "/api/video-complete",
                ((DefaultRequestBodyBuilder) completeRequest.requestBodyBuilder).build(),
                Priority.NORMAL,
                completeRequest,
                (EventTracker) completeRequest.eventTracker);
        // put takes the value first and the key second. force_close is always sent as false.
        request.put(location, "location");
        request.put(reward, "reward");
        request.put(rewardCurrency, "currency-name");
        request.put(adId, "ad_id");
        request.put(Boolean.FALSE, "force_close");
        request.put(cgn, "cgn");

        // Timings are added only when both are present, and each is divided by 1000. A totalTime
        // of 15000 is sent as 15.0 under total_time.
        if (playbackTime != null && totalTime != null) {
            request.put(totalTime / 1000f, "total_time");
            request.put(playbackTime / 1000f, "playback_time");
            NativeLogger.debug(LogTags2.TAG, "TotalDuration: " + totalTime + " PlaybackTime: " + playbackTime);
        }
        ((NetworkService) completeRequest.networkService).submit(request);
    }

    @Override
    public void onClose() {
        // The interstitial branch only logs an error and sends nothing.
        if (adType == Interstitial.INSTANCE) {
            NativeLogger.error(ImpressionLogTags.className, "didCompleteInterstitial delegate used to be sent here");
        } else if (adType == RewardedRequest.INSTANCE) {
            String identifier = adUnit.creativeId;
            int reward = adUnit.reward;

            // This assumes the impression callback is a PlaybackViewModel; any other
            // implementation throws ClassCastException here.
            PlaybackViewModel playbackViewModel = (PlaybackViewModel) adUnitRendererImpressionCallback;
            ActionsHost actionsHost = playbackViewModel.actions;
            // With no actions host attached, no reward notification is sent.
            if (actionsHost != null) {
                AdHandle ad = actionsHost.ad;
                AdCallback callback = actionsHost.callback;
                // The reward callback runs on the host's handler
                actionsHost.uiPoster.getHandler().post(new RewardNotification(callback, ad, identifier, reward));
            }
        }
    }
}
