/*
 * Transfer listener that checks each callback's source and data spec for null and otherwise
 * ignores initialization, progress and start events. Only the end of a transfer is looked at
 * further, and only when it went over the network through an HttpDataSource; with an empty queue
 * that path also ends after the null checks.
 */
package app.mediaplayer;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import kotlin.jvm.internal.Intrinsics;

/**
 * Transfer listener over a shared queue; only completed network transfers from HTTP sources
 * reach listeners.
 */
public final class MediaSourceEventListener implements TransferListener {

    /**
     * Supplied by the caller and stored as given, so any other holder of the same queue sees the
     * same listeners.
     */
    public final ConcurrentLinkedQueue listeners;

    public MediaSourceEventListener(ConcurrentLinkedQueue concurrentLinkedQueue) {
        this.listeners = concurrentLinkedQueue;
    }

    @Override
    public final void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
    }

    /**
     * The byte count is not read; the method throws only when source or dataSpec is null.
     */
    @Override
    public final void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int i) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
    }

    @Override
    public final void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");

        if (isNetwork && (source instanceof HttpDataSource)) {
            Intrinsics.checkNotNullExpressionValue(dataSpec.uri, "uri");
            Iterator iterator = this.listeners.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                throw null;
            }
        }
    }

    @Override
    public final void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
    }
}
