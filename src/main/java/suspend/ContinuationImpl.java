package suspend;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's base of a suspend function's state machine under this package: a subclass passes the
 * caller's continuation and overrides invokeSuspend as the Kotlin compiler's own frames do.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    /**
     * completion is resumed with this frame's result once invokeSuspend finishes without
     * suspending.
     */
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
    }
}
