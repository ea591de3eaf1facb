package suspension;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's base of suspend lambdas under this name: a subclass passes its arity and completion
 * and overrides create, invoke and invokeSuspend as the Kotlin compiler's own lambdas do.
 */
public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda {

    /**
     * completion receives the lambda's result. arity is the function arity the lambda reports.
     */
    public SuspendBlock(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
