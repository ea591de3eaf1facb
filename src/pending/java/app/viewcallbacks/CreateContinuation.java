/*
 * Carries DataStore.create across suspensions, keeping the store, one saved store reference, the
 * step label and the last result. Resuming records the result, sets label's sign bit and calls
 * create again with itself.
 */
package app.viewcallbacks;

import kotlin.coroutines.Continuation;

import suspend.ContinuationImpl;

/** Suspended state of {@link DataStore#create}. */
public final class CreateContinuation extends ContinuationImpl {

    public final DataStore store;

    public DataStore savedStore;

    public Object result;

    public int label;

    public CreateContinuation(DataStore dataStore, Continuation continuation) {
        super(continuation);
        this.store = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.create(this);
    }
}
