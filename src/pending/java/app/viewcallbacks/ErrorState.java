/*
 * A DataState variant carrying a single Throwable, stored once by the constructor after a null
 * check that throws on null input.
 */
package app.viewcallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends DataState {

    /**
     * Never null, because the constructor rejects null.
     */
    public final Throwable finalException;

    public ErrorState(Throwable finalException) {
        super();
        Intrinsics.checkNotNullParameter(finalException, "finalException");
        this.finalException = finalException;
    }
}
