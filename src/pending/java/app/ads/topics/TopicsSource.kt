/*
 * Fetches ad topics from the Android TopicsManager and converts them into an AdSchedule. The d
 * call turns the callback-based getTopics into a suspending call, building the request through the
 * overridable buildRequest. It then copies each returned topic's id, taxonomy version and model
 * version into a TopicItem.
 */
package app.ads.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import com.google.android.gms.internal.ads.nb1
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsSource(
    val topicsManager: TopicsManager
) : nb1() {

    override suspend fun d(request: TopicsRequest): AdSchedule {
        // Runnable::run as executor runs the result callback on whatever thread the manager uses.
        // An error from getTopics is thrown out of this call.
        return suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManager.getTopics(
                buildRequest(request), Runnable::run, continuation.asOutcomeReceiver()
            )
        }.run {
            val topics = arrayListOf<TopicItem>()
            for (topic in this.topics) {
                topics.add(
                    TopicItem(
                        topic.topicId, topic.taxonomyVersion, topic.modelVersion
                    )
                )
            }

            AdSchedule(topics = topics)
        }
    }

    open fun buildRequest(
        request: TopicsRequest
    ): GetTopicsRequest {
        return GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build()
    }
}
