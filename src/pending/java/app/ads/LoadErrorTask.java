/*
 * Delivers one load error to a listener when run, carrying the load event info, media data,
 * IOException and cancelled flag fixed at construction. kind chooses how source and target are
 * read.
 */
package app.ads;

import android.util.Pair;

import eb.a0_2;
import eb.f0_2;
import eb.j0_2;
import eb.k0_2;
import eb.v_2;

import java.io.IOException;

import y9.x1_2;

import z9.t_2;

public final class LoadErrorTask implements Runnable {
    public final int kind;
    public final Object mediaLoadData;
    public final Object exception;
    public final Object loadEventInfo;
    public final Object target;
    public final Object source;
    public final boolean cancelled;

    public LoadErrorTask(final Object source, final Object target, final v_2 loadEventInfo, final a0_2 mediaLoadData, final IOException exception, final boolean cancelled, final int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.exception = exception;
        this.cancelled = cancelled;
    }

    @Override
    public final void run() {
        // Any kind other than 1 passes the j0_2 source's a and b to the k0_2 target. Kind 1
        // instead takes the first and second of the Pair in target and calls B on the object
        // reached through source.
        switch (this.kind) {
            default: {
                ((k0_2)this.target).B(((j0_2)this.source).a, ((j0_2)this.source).b, (v_2)this.loadEventInfo, (a0_2)this.mediaLoadData, (IOException)this.exception, this.cancelled);
                return;
            }
            case 1: {
                ((t_2)((x1_2)((l3.e_2)this.source).Q).h).B((Integer)((Pair)this.target).first, (f0_2)((Pair)this.target).second, (v_2)this.loadEventInfo, (a0_2)this.mediaLoadData, (IOException)this.exception, this.cancelled);
                return;
            }
        }
    }
}
