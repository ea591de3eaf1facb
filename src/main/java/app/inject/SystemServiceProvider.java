/*
 * Returns one of three helpers by kind: kind 0 an RxJava 3 call adapter factory for Retrofit, kind
 * 1 a new default Gson, and any other kind RxJava's io Scheduler. The owner is cast to
 * ServiceHelper for kinds 0 and 1 and to AppDirectories otherwise, and it is only checked for
 * null.
 */
package app.inject;

import app.threads.AppDirectories;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import wm.b_2;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SystemServiceProvider implements b_2 {
    public final int kind;
    public final Object owner;

    public SystemServiceProvider(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ((ServiceHelper) this.owner).getClass();

                // create() gives an adapter whose calls run synchronously on the subscribing
                // thread unless a scheduler is applied downstream.
                return retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create();
            case 1:
                ((ServiceHelper) this.owner).getClass();

                return new Gson();
            default:
                ((AppDirectories) this.owner).getClass();

                // Schedulers.io() returns the same shared scheduler on every call. It is backed by
                // a thread pool that grows as needed.
                Scheduler io2 = Schedulers.io();

                Intrinsics.checkNotNullExpressionValue(io2, "io(...)");

                return io2;
        }
    }
}
