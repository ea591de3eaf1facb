/*
 * A Runnable in which kind decides how target is cast and which listener hears about the session
 * state in flag. LocationTracker.postSessionCallback builds kind 1 and posts it to its main-looper
 * handler. The q3_2 constructor fixes kind 3, which the default branch handles. With flag true,
 * kinds 0 and 1 dispatch to the target's listener with SESSION_NOT_STARTED wrapped in a Refresher.
 * Kind 3 updates a flag held two levels inside target and sends a change notice.
 */
package app.location;

import com.google.android.gms.internal.measurement.q3_2;

import audio.AudioAttributesUtil;

import callback.AdCallback;

import errors.ErrorCode;

import kotlin.jvm.internal.Intrinsics;

import chartboost.adapter.BannerListener;
import chartboost.adapter.InterstitialListener;
import chartboost.adapter.RewardedListener;

import refresh.Refresher;

import topics.FetchTopicsContinuation;

import y9.c0_2;
import y9.f0_2;
import y9.i0_2;

public final class SessionTask implements Runnable {

    /**
     * Values 0, 1 and 2 require target to be a TopicItem, a LocationTracker or an
     * AndroidComponent. Any other value treats target as a q3_2, so a mismatched pair throws
     * ClassCastException inside run.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * Always sets kind 3, which routes run to the default branch.
     */
    public SessionTask(q3_2 apiRequest, boolean flag) {
        this.kind = 3;
        this.target = apiRequest;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ErrorCode error = ErrorCode.SESSION_NOT_STARTED;
        int kind = this.kind;
        boolean flag = this.flag;
        Object target = this.target;
        // kind selects the type of target and the work done for it
        switch (kind) {
            case 0:
                TopicItem topicItem = (TopicItem) target;
                // Fails fast with an exception when target is null, before any listener is
                // touched.
                Intrinsics.checkNotNullParameter(topicItem, "this$0");
                BannerListener bannerListener = topicItem.bannerListener;
                if (flag) {
                    bannerListener.dispatch(new q3_2(null, topicItem), new Refresher(error));
                } else {
                    new FetchTopicsContinuation(null, topicItem);
                    // With flag false, getClass only null-checks the listener and nothing is
                    // dispatched; the continuation is built and not kept.
                    bannerListener.getClass();
                }
                return;
            case 1:
                LocationTracker locationTracker = (LocationTracker) target;
                Intrinsics.checkNotNullParameter(locationTracker, "this$0");
                InterstitialListener interstitialListener = locationTracker.sessionHandler;
                if (flag) {
                    interstitialListener.dispatch(new q3_2(null, locationTracker), new Refresher(error));
                } else {
                    new FetchTopicsContinuation(null, locationTracker);
                    interstitialListener.getClass();
                }
                return;
            case 2:
                AndroidComponent androidComponent = (AndroidComponent) target;
                Intrinsics.checkNotNullParameter(androidComponent, "this$0");
                AdCallback callback = androidComponent.callback;
                // Both outcomes only cast and null-check the callback. A callback that is not a
                // RewardedListener throws ClassCastException.
                if (flag) {
                    new q3_2(null, androidComponent);
                    ((RewardedListener) callback).getClass();
                } else {
                    new FetchTopicsContinuation(null, androidComponent);
                    ((RewardedListener) callback).getClass();
                }
                return;
            default:
                // Q must hold an f0_2; its O field holds the state that is changed below.
                f0_2 wrapper = (f0_2) ((q3_2) target).Q;
                int version = AudioAttributesUtil.packageVersion;
                i0_2 inner = wrapper.O;
                // Only a change is forwarded: if b0 already equals flag, nothing is sent, so
                // posting the same state twice notifies once. For example, with b0 false and flag
                // true, b0 becomes true and m is called with 23 and a c0_2 carrying true.
                if (inner.b0 != flag) {
                    inner.b0 = flag;
                    inner.l.m(23, new c0_2(flag, 1));
                }
                return;
        }
    }

    /**
     * LocationTracker calls this with kind 1, so the caller must pick a kind that matches the
     * concrete type of locationSource.
     */
    public SessionTask(boolean flag, LocationSource locationSource, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = locationSource;
    }
}
