/*
 * Runnable that, when run, reaches an object through fields of its stored target and makes one
 * call on it with the stored position.
 */
package app.mediaplayer;

import com.google.android.gms.internal.measurement.q3_2;

import gc.k0_2;

import y9.f0_2;

public final class PositionSeekTask implements Runnable {

    /**
     * Kept as Object, but run casts it back to q3_2, the constructor's parameter type.
     */
    public final Object target;
    public final long position;

    public PositionSeekTask(q3_2 apiRequest, long position) {
        this.target = apiRequest;
        this.position = position;
    }

    @Override
    public final void run() {
        f0_2 session = (f0_2) ((q3_2) target).Q;
        int i = k0_2.a;
        z9.t_2 playerImplInternal = (z9.t_2) session.O.r;
        z9.b_2 event = playerImplInternal.W();
        playerImplInternal.X(event, 1010, new u9.e_2(event, position, 2));
    }
}
