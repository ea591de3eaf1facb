/*
 * A StoreMessage pairing a coroutine block with a mutex, a DataState and the caller's coroutine
 * context, all kept in final fields.
 */
package app.viewcallbacks;

import kotlin.coroutines.CoroutineContext;

import functions.CoroutineBlock;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ScopedState extends StoreMessage {

    public final CoroutineBlock block;

    public final Mutex mutex;

    public final DataState state;

    public final CoroutineContext callerContext;

    public ScopedState(CoroutineBlock coroutineBlock, MutexImpl mutex, DataState dataState, CoroutineContext callerContext) {
        // Only callerContext is checked for null; the block, mutex and state are stored as given,
        // null or not.
        Intrinsics.checkNotNullParameter(callerContext, "callerContext");
        this.block = coroutineBlock;
        this.mutex = mutex;
        this.state = dataState;
        this.callerContext = callerContext;
    }
}
