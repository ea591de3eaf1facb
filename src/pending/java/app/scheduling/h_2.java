/*
 * Multi-role task holding three objects and a long P, where mode O chooses the behaviour. a()
 * schedules a callable (mode 1) or a runnable (otherwise) on the task runner's executor P after a
 * delay of P units. f(), built by the four-argument constructor, records a failed batch and the
 * next retry time, and h() forwards its fields to a component taken from a result.
 */
package app.scheduling;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import ug.s0_2;

public final class h_2 implements v9.b_2, ng.f_2, ih.a_2 {
    public final int O;
    public final Object Q;
    public final Object R;
    public final long P;
    public final Object S;

    public h_2(Object obj, Object obj2, long j, Object obj3, int i) {
        this.O = i;
        this.Q = obj;
        this.R = obj2;
        this.P = j;
        this.S = obj3;
    }

    @Override // ng.f_2
    public final ScheduledFuture a(x8.b_2 runnable) {
        ng.e_2 taskRunner;
        ScheduledFuture schedule;
        switch (this.O) {
            case 1:
                taskRunner = (ng.e_2) this.Q;
                Callable callable = (Callable) this.R;
                TimeUnit timeUnit = (TimeUnit) this.S;
                taskRunner.getClass();
                // The callable is wrapped together with the completion runnable, so the future's
                // task reports through it.
                d3.m_2 callTask = new d3.m_2(1, taskRunner, callable, runnable);
                schedule = taskRunner.P.schedule(callTask, this.P, timeUnit);
                return schedule;
            default:
                taskRunner = (ng.e_2) this.Q;
                Runnable task = (Runnable) this.R;
                TimeUnit unit = (TimeUnit) this.S;
                taskRunner.getClass();
                // Same wrapping for a plain Runnable; the trailing 2 selects the wrapper's mode.
                ng.c_2 runTask = new ng.c_2(taskRunner, task, runnable, 2);
                schedule = taskRunner.P.schedule(runTask, this.P, unit);
                return schedule;
        }
    }

    @Override
    public final Object f() {
        j_2 owner = (j_2) this.Q;
        Iterable iterable = (Iterable) this.R;
        n9.k_2 transportContext = (n9.k_2) this.S;
        u9.k_2 store = (u9.k_2) owner.c;
        store.getClass();
        // The UPDATE is skipped for an empty batch, so no statement is built with an empty id
        // list.
        if (iterable.iterator().hasNext()) {
            // Every listed event gets num_attempts raised by one. The follow-up query counts, per
            // transport, the events that have reached 16 or more attempts.
            String str = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + u9.k_2.K(iterable);
            store.j(new x7.d_2(4, store, str, "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name"));
        }
        // Always runs, even for an empty batch: the next allowed time is set to now on owner.g
        // plus P for this context.
        store.j(new u9.e_2(((w9.b_2) owner.g).a() + this.P, transportContext));
        return null;
    }

    @Override
    public final void h(ih.c_2 result) {
        String str = (String) this.Q;
        String str2 = (String) this.R;
        long longValue = this.P;
        s0_2 payload = (s0_2) this.S;
        ((pg.b_2) ((pg.a_2) result.get())).d(str, str2, longValue, payload);
    }

    public h_2(j_2 owner, Iterable iterable, n9.k_2 transportContext, long j) {
        this.O = 0;
        this.Q = owner;
        this.R = iterable;
        this.S = transportContext;
        this.P = j;
    }
}
