package app.callbacks;

import com.google.android.gms.internal.measurement.q3_2;

import l3.Refresher;

import l3.TopicItem;

import tq.FetchTopicsContinuation;

/**
 * Receives results of a topic fetch: success, failure, progress, response and cancellation.
 */
public interface CallbackListener {
    void onSuccess(Refresher refresher);

    void onFailure(TopicItem topicItem);

    void onProgress(FetchTopicsContinuation fetchTopicsContinuation);

    void onResponse(q3_2 apiRequest, TopicItem topicItem);

    void onCancel(FetchTopicsContinuation fetchTopicsContinuation);
}
