/*
 * Supplies the callbacks the RewardedTracker requires while ignoring every event. Success,
 * failure, cancel, progress, response and completion all return without effect, so this class
 * reports no rewarded results anywhere.
 */
package chartboost.adapter;

import com.google.android.gms.internal.measurement.q3_2;

import app.callbacks.RewardCallbackListener;
import app.events.AdEvent;
import app.events.AndroidComponent;
import app.events.Refresher;
import app.tasks.FetchTopicsContinuation;

public final class RewardedListener implements RewardCallbackListener {
    @Override
    public final void onSuccess(AdEvent event) {
    }

    @Override
    public final void onFailure(Refresher error) {

    }

    @Override
    public final void onCancel(FetchTopicsContinuation fetchTopicsContinuation) {

    }

    @Override
    public final void onProgress(FetchTopicsContinuation fetchTopicsContinuation) {
    }

    @Override
    public final void onResponse(q3_2 request, Refresher response) {
    }

    @Override
    public final void onComplete(AndroidComponent fetchTopicsResponse) {

    }
}
