/*
 * Carries the static DataStore.update across suspensions, saving a store, a Mutex and a value with
 * the step label and last result. Resuming stores the result, sets label's sign bit and calls
 * update with the store, null and itself.
 */
package app.viewcallbacks;

import kotlin.coroutines.Continuation;

import suspend.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

/** Suspended state of {@link DataStore#update}. */
public final class UpdateContinuation extends ContinuationImpl {

    public final DataStore store;

    public DataStore savedStore;

    public Mutex savedMutex;

    public Object savedValue;

    public int label;

    public Object result;

    public UpdateContinuation(DataStore dataStore, Continuation continuation) {
        super(continuation);
        this.store = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DataStore.update(this.store, null, this);
    }
}
