package app.common;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * Coroutine launch and the undelivered-element handling of kotlinx.coroutines under this name,
 * passing to {@link BuildersKt}, {@link OnUndeliveredElementKt} and
 * {@link CoroutineExceptionHandlerKt}.
 */
public final class ActionRepository {

    /**
     * {@code scope.launch(context, start, block)}; bit 1 of defaults leaves the context empty and
     * bit 2 starts the coroutine in the default mode, otherwise start is the mode's ordinal plus
     * one, the form the shrinker gives an enum argument.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        // With bit 1 set, the passed context is ignored even when it is non-null.
        CoroutineContext launchContext = (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        // Example: start 1 gives DEFAULT and 2 gives LAZY. A start of 0, or one above the enum's
        // size, with bit 2 clear throws ArrayIndexOutOfBoundsException.
        CoroutineStart launchStart = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start - 1];
        // block is a raw Function2; launch runs it as the coroutine body taking the scope.
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }

    /**
     * Calls the undelivered-element handler with the element; what the handler throws comes back
     * wrapped (or added to the given exception), null when it threw nothing.
     */
    public static UndeliveredElementException callUndeliveredElement(Function1 onUndeliveredElement, Object element, UndeliveredElementException undeliveredElementException) {
        // A null result means the handler completed normally; callers must check for it before
        // throwing.
        return OnUndeliveredElementKt.callUndeliveredElementCatchingException(onUndeliveredElement, element, undeliveredElementException);
    }

    /** Passes the exception to the context's exception handler, or the global one. */
    public static void handleCoroutineException(CoroutineContext context, Throwable exception) {
        // Passes straight through to kotlinx.coroutines.
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
