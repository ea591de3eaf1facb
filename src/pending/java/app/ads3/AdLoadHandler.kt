/*
 * Handles an ad load result for one request, and index selects the step. Index 1, and any index
 * other than 0, 1 and 2, routes the result to a success or error handler depending on whether
 * result.error is null. Index 0 stores the ad and queues its download. Index 2 stores the ad, may
 * fire a tracking event and finishes the request as FINISH_SUCCESS.
 */
package app.ads3

import java.util.concurrent.atomic.AtomicInteger

class AdLoadHandler(
    private val adManager: AdManager,
    private val request: AppRequest,
    private val index: Int
) : (AdResult) -> Unit {

    override fun invoke(result: AdResult) {
        when (index) {
            0 -> {
                val ad = result.ad
                adManager.putAd(request.location, ad)
                request.adUnit = ad

                val traitsName = adManager.config.traitsName
                val downloader = adManager.adDownloader
                val adUnit = request.adUnit
                // Because adUnit is read back from the request, a null result.ad skips the
                // download entirely, though the null was still stored under the location above.
                if (adUnit != null) {
                    val callback = AdDownloadCallback(
                        downloader,
                        request,
                        adUnit,
                        adManager,
                        adManager
                    )
                    // The queue is prepared before each enqueue, and each download gets a fresh
                    // AtomicInteger and the config's traitsName.
                    downloader.taskQueue.prepare()
                    downloader.taskQueue.enqueue(TaskPriority.NORMAL, adUnit.url, AtomicInteger(), callback, traitsName)
                }
            }
            1 -> {
                val onSuccess = AdLoadHandler(adManager, request, 0)
                val onError = AdLoadErrorHandler(adManager, request, 0)
                val error = result.error
                if (error == null) {
                    onSuccess(result)
                } else {
                    onError(result, error)
                }
            }
            2 -> {
                val ad = result.ad
                request.adUnit = ad

                val trackingUnit = request.adUnit
                if (trackingUnit != null && trackingUnit.trackingEnabled) {
                    var trackingId = trackingUnit.trackingId
                    // A missing tracking id or type is passed to the tracker as an empty string
                    // rather than null, and tracking runs only when the unit has trackingEnabled
                    // set.
                    if (trackingId == null) {
                        trackingId = ""
                    }
                    var trackingType = trackingUnit.trackingType
                    if (trackingType == null) {
                        trackingType = ""
                    }
                    adManager.eventTracker.track(trackingId, trackingType, false, null)
                }

                adManager.putAd(request.location, ad)
                request.adUnit = ad
                adManager.finish(request, AdLoadStatus.FINISH_SUCCESS)
            }
            else -> {
                val onSuccess = AdLoadHandler(adManager, request, 2)
                // Errors on this path go to AdLoadErrorHandler with index 1, which skips error
                // reporting and only clears and fails the request.
                val onError = AdLoadErrorHandler(adManager, request, 1)
                val error = result.error
                if (error == null) {
                    onSuccess(result)
                } else {
                    onError(result, error)
                }
            }
        }
    }
}
