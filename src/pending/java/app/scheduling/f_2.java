/*
 * Small task object whose constructor sets mode O: mode 1 applies a position change to a task,
 * mode 2 calls u() on its argument. f() separately asks the owner's d component to rerun a
 * transport context with the attempt counter incremented.
 */
package app.scheduling;

import y9.g2_2;
import y9.h2_2;
import y9.i0_2;

public final class f_2 implements v9.b_2, gc.l_2 {
    public final int O;
    public final int P;
    public final Object Q;
    public final Object R;

    public f_2(int i, h2_2 positionInfo, h2_2 positionInfo2) {
        this.O = 1;
        this.P = i;
        this.Q = positionInfo;
        this.R = positionInfo2;
    }

    @Override
    public final Object f() {
        j_2 owner = (j_2) this.Q;
        n9.k_2 transportContext = (n9.k_2) this.R;
        int i = this.P;
        ((d_2) owner.d).a(transportContext, i + 1, false);
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.O) {
            case 1:
                h2_2 oldPosition = (h2_2) this.Q;
                h2_2 newPosition = (h2_2) this.R;
                g2_2 runningTask = (g2_2) obj;
                int ignored = i0_2.l0;
                int runningTaskIndex = this.P;
                // b is called with the index before n is given the old and new positions, and this
                // order is kept.
                runningTask.b(runningTaskIndex);
                runningTask.n(runningTaskIndex, oldPosition, newPosition);
                return;
            default:
                ((z9.c_2) obj).u();
                return;
        }
    }

    public f_2(z9.b_2 component, Object obj, int i) {
        this.O = 2;
        this.Q = component;
        this.R = obj;
        this.P = i;
    }
}
