/*
 * Static pass-throughs to two kotlinx.coroutines internals, so callers outside that package can
 * run an undelivered-element handler and send a coroutine exception to a handler. Neither method
 * adds logic; results and thrown exceptions are those of the called functions.
 */
package app.common;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * The undelivered-element handling of kotlinx.coroutines under this name, passing to
 * {@link OnUndeliveredElementKt} and {@link CoroutineExceptionHandlerKt}.
 */
public final class ActionRepository {

    /**
     * Calls the undelivered-element handler with the element; what the handler throws comes back
     * wrapped (or added to the given exception), null when it threw nothing.
     */
    public static UndeliveredElementException callUndeliveredElement(Function1 onUndeliveredElement, Object element, UndeliveredElementException undeliveredElementException) {
        // Passing a non-null undeliveredElementException lets repeated handler failures collect on
        // that one exception, which is then returned instead of a new one.
        return OnUndeliveredElementKt.callUndeliveredElementCatchingException(onUndeliveredElement, element, undeliveredElementException);
    }

    /** Passes the exception to the context's exception handler, or the global one. */
    public static void handleCoroutineException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
