package builders;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Kotlin coroutine builders under this name, passing to {@link BuildersKt}.
 */
public final class ActionRepository {

    /**
     * {@code scope.launch(context, start, block)}; bit 1 of defaults leaves the context empty and
     * bit 2 starts the coroutine in the default mode, otherwise start is the mode's ordinal plus
     * one, the form the shrinker gives an enum argument.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        CoroutineContext launchContext = (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        // start 1 gives DEFAULT, the first constant; start 0 without bit 2 would index -1 and
        // throw ArrayIndexOutOfBoundsException.
        CoroutineStart launchStart = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start - 1];
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }

    /** {@code withContext(context, block)} called from a suspend function with its continuation. */
    public static Object withContext(Continuation continuation, CoroutineContext context, Function2 block) {
        // Returns the block's result, or COROUTINE_SUSPENDED when it suspends; the caller must
        // return that marker as is.
        return BuildersKt.withContext(context, block, continuation);
    }
}
