package app.mediaplayer;

import ec.y0_2;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Transfer listener over a shared queue; only completed network transfers from ec.y_2 sources
 * reach listeners.
 */
public final class MediaSourceEventListener implements y0_2 {

    public final ConcurrentLinkedQueue listeners;

    public MediaSourceEventListener(ConcurrentLinkedQueue concurrentLinkedQueue) {
        this.listeners = concurrentLinkedQueue;
    }

    @Override
    public final void a(ec.l_2 source, ec.p_2 dataSpec, boolean isNetwork) {
        vf.m_2.m(source, "source");
        vf.m_2.m(dataSpec, "dataSpec");
    }

    @Override
    public final void b(ec.l_2 source, ec.p_2 dataSpec, boolean isNetwork, int i) {
        vf.m_2.m(source, "source");
        vf.m_2.m(dataSpec, "dataSpec");
    }

    @Override
    public final void c(ec.l_2 source, ec.p_2 dataSpec, boolean isNetwork) {
        vf.m_2.m(source, "source");
        vf.m_2.m(dataSpec, "dataSpec");

        if (isNetwork && (source instanceof ec.y_2)) {
            vf.m_2.l(dataSpec.a, "uri");
            Iterator iterator = this.listeners.iterator();
            // Only the first element is handled, and the call is followed by throw null, so a
            // non-empty queue here always ends in an exception.
            if (iterator.hasNext()) {
                android.support.v4.media.d_2.r(iterator.next());
                throw null;
            }
        }
    }

    @Override
    public final void d(ec.l_2 source, ec.p_2 dataSpec, boolean isNetwork) {
        vf.m_2.m(source, "source");
        vf.m_2.m(dataSpec, "dataSpec");
    }
}
