/*
 * Carries PlayerDefaults.emit across suspensions with only the owner, the step label and the last
 * result. Resuming stores the result, sets label's sign bit and calls emit again, passing null and
 * this continuation.
 */
package app.viewcallbacks;

import kotlin.coroutines.Continuation;

import suspend.ContinuationImpl;

/** Suspended state of {@link PlayerDefaults#emit}. */
public final class EmitContinuation extends ContinuationImpl {

    public final PlayerDefaults owner;

    public Object result;

    public int label;

    public EmitContinuation(PlayerDefaults playerDefaults, Continuation continuation) {
        super(continuation);
        this.owner = playerDefaults;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
