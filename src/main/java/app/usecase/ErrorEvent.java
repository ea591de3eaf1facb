/*
 * Result event carrying a failure; two events are equal only when their throwables are equal.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorEvent extends AppEvent {
    public final Throwable exception;

    public ErrorEvent(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        this.exception = th;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorEvent)) {
            return false;
        }
        // Throwable does not override equals, so this is normally an identity check unless the
        // exception class defines its own equality.
        if (!Intrinsics.areEqual(this.exception, ((ErrorEvent) other).exception)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Error(exception=" + this.exception + ")";
    }
}
