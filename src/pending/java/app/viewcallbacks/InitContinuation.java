/*
 * Carries DataStore.initialize across suspensions, holding a saved store, value and item beside
 * the step label and last result. Resuming stores the result, sets label's sign bit and calls
 * initialize with this continuation first and nulls after.
 */
package app.viewcallbacks;

import kotlin.coroutines.Continuation;

import suspend.ContinuationImpl;

/** Suspended state of {@link DataStore#initialize}. */
public final class InitContinuation extends ContinuationImpl {

    public final DataStore store;

    public DataStore savedStore;

    public Object savedValue;

    public Object savedItem;

    public int label;

    public Object result;

    public InitContinuation(DataStore dataStore, Continuation continuation) {
        super(continuation);
        this.store = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.initialize(this, null, null);
    }
}
