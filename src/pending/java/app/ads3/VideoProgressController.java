package app.ads3;

import ep.i0_2;
import ep.m1_2;
import ep.s1_2;
import ep.u;
import jp.p_2;
import kp.d_2;

/**
 * Holds playback progress inputs and the dispatcher that progress work runs on.
 */
public final class VideoProgressController {
    public final AdDisplayParams adDisplayParams;
    public final u dispatcher;
    public s1_2 scope;
    public final TimestampProvider videoProgress;

    public VideoProgressController(AdDisplayParams adDisplayParams, TimestampProvider timestampProvider) {
        d_2 defaultDispatcher = i0_2.a;
        m1_2 mainDispatcher = p_2.a;
        this.adDisplayParams = adDisplayParams;
        this.videoProgress = timestampProvider;
        // Only the main dispatcher is kept; the default dispatcher is read but not stored.
        this.dispatcher = mainDispatcher;
    }
}
