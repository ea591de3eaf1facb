/*
 * Declares a listener contract of five callback methods, each taking one or two event or task
 * objects from the app's events and tasks packages.
 */
package app.callbacks;

import com.google.android.gms.internal.measurement.q3_2;

import app.events.AdEvent;

import app.events.Refresher;

import app.tasks.FetchTopicsContinuation;

public interface CallbackListener {
    void onSuccess(AdEvent refresher);

    void onFailure(Refresher topicItem);

    void onProgress(FetchTopicsContinuation fetchTopicsContinuation);

    void onResponse(q3_2 apiRequest, Refresher topicItem);

    void onCancel(FetchTopicsContinuation fetchTopicsContinuation);
}
