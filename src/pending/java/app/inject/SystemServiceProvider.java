package app.inject;

import app.threads.AppDirectories;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import wm.b_2;

/**
 * The owner's type depends on kind: kinds 0 and 1 expect a ServiceHelper, any other kind an
 * AppDirectories, and a mismatch throws ClassCastException.
 */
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

                return retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create();
            case 1:
                ((ServiceHelper) this.owner).getClass();

                return new Gson();
            default:
                ((AppDirectories) this.owner).getClass();

                // Returns a shared scheduler instance rather than creating one per call.
                nn.i_2 io2 = co.e_2.b;

                Intrinsics.checkNotNullExpressionValue(io2, "io(...)");

                return io2;
        }
    }
}
