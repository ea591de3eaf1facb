/*
 * Delivers a list of media back to a two-argument callback when an RxJava completion fires. run
 * maps mediaData through the store's mapper, wraps the result in Success and invokes callback with
 * it and TRUE. kind selects a branch, but all three branches do the same work, so every kind value
 * produces the same call.
 */
package app.media;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.usecase.Success;
import kotlin.jvm.functions.Function2;
import io.reactivex.rxjava3.functions.Action;

public final class CallbackRunnable implements Action {
    public final int kind;
    public final Function2 callback;
    public final MediaLibrary store;
    /**
     * Captured at construction and mapped on every run, so a second run maps the same list again
     * and reports it a second time.
     */
    public final List mediaData;

    public CallbackRunnable(final Function2 callback, final MediaLibrary store, final List mediaData, final int kind) {
        this.kind = kind;
        this.callback = callback;
        this.store = store;
        this.mediaData = mediaData;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final Function2 callback = this.callback;
                final MediaLibrary store = this.store;
                final List mediaData = this.mediaData;
                // The checks throw NullPointerException naming the captured variable before any
                // mapping starts, so a missing callback, store or list never reaches the callback.
                Intrinsics.checkNotNullParameter((Object)callback, "$callback");
                Intrinsics.checkNotNullParameter((Object)store, "this$0");
                Intrinsics.checkNotNullParameter((Object)mediaData, "$mediaData");
                // TRUE is always passed as the second argument. If the mapper throws, the
                // exception leaves run and reaches the RxJava chain instead of the callback.
                callback.invoke((Object)new Success(store.mapper.mapList(mediaData)), (Object)Boolean.TRUE);
                break;
            }
            case 1: {
                final Function2 callback2 = this.callback;
                final MediaLibrary store2 = this.store;
                final List mediaData2 = this.mediaData;
                Intrinsics.checkNotNullParameter((Object)callback2, "$callback");
                Intrinsics.checkNotNullParameter((Object)store2, "this$0");
                Intrinsics.checkNotNullParameter((Object)mediaData2, "$mediaData");
                callback2.invoke((Object)new Success(store2.mapper.mapList(mediaData2)), (Object)Boolean.TRUE);
                break;
            }
            default: {
                final Function2 callback3 = this.callback;
                final MediaLibrary store3 = this.store;
                final List mediaData3 = this.mediaData;
                Intrinsics.checkNotNullParameter((Object)callback3, "$callback");
                Intrinsics.checkNotNullParameter((Object)store3, "this$0");
                Intrinsics.checkNotNullParameter((Object)mediaData3, "$mediaData");
                callback3.invoke((Object)new Success(store3.mapper.mapList(mediaData3)), (Object)Boolean.TRUE);
                break;
            }
        }
    }
}
