/*
 * Deferred store query for one transport context, run through the store's j executor. Mode 0
 * returns a boolean and any other mode returns an Iterable of results.
 */
package app.scheduling;

public final class g_2 implements v9.b_2 {
    public final int O;
    public final j_2 P;
    public final n9.k_2 Q;

    public g_2(j_2 owner, n9.k_2 transportContext, int i) {
        this.O = i;
        this.P = owner;
        this.Q = transportContext;
    }

    @Override
    public final Object f() {
        switch (this.O) {
            case 0:
                u9.k_2 eventStore = (u9.k_2) this.P.c;
                n9.k_2 event = this.Q;
                eventStore.getClass();
                // u9.f_2 mode 0 matches this branch's Boolean result; the unboxed value is reboxed
                // as the Object return.
                return ((Boolean) eventStore.j(new u9.f_2(eventStore, event, 0))).booleanValue();
            default:
                u9.k_2 store = (u9.k_2) this.P.c;
                n9.k_2 transportEvent = this.Q;
                store.getClass();
                // Mode 1 yields an Iterable, which the caller must consume as such.
                return (Iterable) store.j(new u9.f_2(store, transportEvent, 1));
        }
    }
}
