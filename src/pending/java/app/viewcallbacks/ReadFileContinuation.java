/*
 * Carries DataStore.readFile across suspensions, saving a store and a FileInputStream alongside
 * the step label and last result. Resuming stores the result, sets label's sign bit and calls
 * readFile again with itself.
 */
package app.viewcallbacks;

import kotlin.coroutines.Continuation;

import java.io.FileInputStream;

import suspend.ContinuationImpl;

/** Suspended state of {@link DataStore#readFile}. */
public final class ReadFileContinuation extends ContinuationImpl {

    public final DataStore store;

    public DataStore savedStore;

    public FileInputStream savedStream;

    public Object result;

    public int label;

    public ReadFileContinuation(DataStore dataStore, Continuation continuation) {
        super(continuation);
        this.store = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.readFile(this);
    }
}
