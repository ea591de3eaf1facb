/*
 * Holds the display parameters and timestamp provider used for video progress, together with the
 * dispatcher its work runs on; scope is a Job slot the constructor leaves unset.
 */
package app.ads3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class VideoProgressController {
    public final AdDisplayParams adDisplayParams;
    public final CoroutineDispatcher dispatcher;
    public Job scope;
    public final TimestampProvider videoProgress;

    public VideoProgressController(AdDisplayParams adDisplayParams, TimestampProvider timestampProvider) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        this.adDisplayParams = adDisplayParams;
        this.videoProgress = timestampProvider;
        // The main dispatcher is the one kept, so work dispatched through it runs on the Android
        // main thread.
        this.dispatcher = mainDispatcher;
    }
}
