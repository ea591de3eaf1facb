/*
 * Progress state carrying a failure, mirroring ErrorEvent; equality and hashing depend only on the
 * wrapped throwable.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends nn.ProgressState {
    public final Throwable exception;

    public ErrorState(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        this.exception = th;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exception, ((ErrorState) other).exception)) {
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
