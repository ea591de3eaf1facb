package bg;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Short names of Kotlin's Result check (k0, also under its own name) and of coroutine launch
 * (U), passing to {@link ResultKt} and {@link BuildersKt}.
 */
public final class n1_2 {

    /**
     * This performs the same check as throwOnFailure below.
     */
    public static void k0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * {@code scope.launch(context, start, block)}; bit 1 of defaults leaves the context empty and
     * bit 2 starts the coroutine in the default mode, otherwise start is the mode's ordinal plus
     * one, the form the shrinker gives an enum argument.
     */
    public static Job U(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        CoroutineContext launchContext = (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        // start is 1-based here: 1 is the first CoroutineStart. A start of 0 or above the count
        // throws ArrayIndexOutOfBoundsException unless bit 2 is set. For example, defaults 3 gives
        // an empty context and DEFAULT.
        CoroutineStart launchStart = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start - 1];
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }
}
