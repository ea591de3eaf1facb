/*
 * Event wrapping a successful result. Data must be non-null, and equality and hashing delegate to
 * that data.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class Success extends AppEvent {
    public final Object data;

    public Success(Object obj) {
        // Because data can never be null, hashCode can call data.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(obj, "data");
        this.data = obj;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Success)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((Success) other).data)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
