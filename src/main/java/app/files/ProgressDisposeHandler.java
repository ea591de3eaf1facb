/*
 * Wraps a ConditionalFlushAction as a zero-argument callback and gives the wrapper value
 * semantics. Two handlers are equal exactly when their callbacks are equal.
 */
package app.files;

import app.media.ConditionalFlushAction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ProgressDisposeHandler {
    /**
     * ConditionalFlushAction must implement Function0, since the constructor stores it in this
     * field.
     */
    public final Function0 onDispose;

    public ProgressDisposeHandler(ConditionalFlushAction conditionalFlushAction) {
        this.onDispose = conditionalFlushAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressDisposeHandler)) {
            return false;
        }
        return Intrinsics.areEqual(this.onDispose, ((ProgressDisposeHandler) obj).onDispose);
    }

    @Override
    public final int hashCode() {
        // Hashing delegates to the callback, matching equals, so equal handlers land in the same
        // hash bucket.
        return this.onDispose.hashCode();
    }

    @Override
    public final String toString() {
        return "RxProgressDisposeHandler(onDispose=" + this.onDispose + ")";
    }
}
