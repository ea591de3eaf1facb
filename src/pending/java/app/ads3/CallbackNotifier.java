/*
 * A Runnable that delivers one ad callback to a CallbackListener when run. A callbackType of 0
 * sends onAdRequestedToShow with a ShowRequestEvent. Any other value sends onImpressionRecorded
 * with an ImpressionEvent. Both events are built from id and adInfo. Nothing reaches a listener
 * when adInfo or the listener is null.
 */
package app.ads3;

import app.callbacks.CallbackListener;
import app.impression.ImpressionEvent;
import app.location.LocationSource;
import app.show.ShowRequestEvent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackNotifier implements Runnable {
    public final int callbackType;
    public final LocationSource adInfo;
    public final CallbackListener listener;
    public final String id;
    public final AdCallbackDispatcher owner;

    public CallbackNotifier(LocationSource adInfo, CallbackListener callbackListener, String str, AdCallbackDispatcher adErrorListener, int i) {
        this.callbackType = i;
        this.adInfo = adInfo;
        this.listener = callbackListener;
        this.id = str;
        this.owner = adErrorListener;
    }

    @Override
    public final void run() {
        // Stays non-null only when the callback was delivered
        Unit result = Unit.INSTANCE;
        // Only 0 selects the show-request path; 1 or any other number falls to the impression
        // path.
        switch (callbackType) {
            case 0:
                // Throws NullPointerException before any delivery if the dispatcher passed to the
                // constructor was null.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A null adInfo ends the run at once, leaving result at Unit, so no
                // missing-callback message is built.
                if (adInfo != null) {
                    if (listener != null) {
                        listener.onAdRequestedToShow(new ShowRequestEvent(id, adInfo));
                    } else {
                        // Clearing result marks that no listener got the event, which sends
                        // control into the missing-callback branch below.
                        result = null;
                    }
                    if (result == null) {
                        Intrinsics.checkNotNullParameter("Callback missing for " + AdCallbackDispatcher.describeAd(adInfo) + " on onAdRequestedToShow", "msg");
                    }
                }
                return;
            default:
                // Same owner check as the show path, so a null dispatcher fails on either callback
                // type.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (adInfo != null) {
                    if (listener != null) {
                        listener.onImpressionRecorded(new ImpressionEvent(id, adInfo));
                    } else {
                        result = null;
                    }
                    if (result == null) {
                        Intrinsics.checkNotNullParameter("Callback missing for " + AdCallbackDispatcher.describeAd(adInfo) + " on onImpressionRecorded", "msg");
                    }
                }
                return;
        }
    }
}
