/*
 * Carries DataStore.step across suspensions, saving a value and an item with the step label and
 * last result. Resuming stores the result, sets label's sign bit and calls step again with this
 * object.
 */
package app.viewcallbacks;

import kotlin.coroutines.Continuation;

import suspend.ContinuationImpl;

/** Suspended state of {@link DataStore#step}. */
public final class StepContinuation extends ContinuationImpl {

    public final DataStore store;

    public Object savedValue;

    public Object savedItem;

    public int label;

    public Object result;

    public StepContinuation(DataStore dataStore, Continuation continuation) {
        super(continuation);
        this.store = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.step(this);
    }
}
