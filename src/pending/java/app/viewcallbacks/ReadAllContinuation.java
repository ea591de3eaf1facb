/*
 * Carries DataStore.readAll across suspensions. Besides the step label and last result, it saves a
 * store, an updater, an iterator, a serializable value, and a value and an item. Resuming stores
 * the result, sets label's sign bit and calls readAll with itself.
 */
package app.viewcallbacks;

import kotlin.coroutines.Continuation;

import java.io.Serializable;
import java.util.Iterator;

import suspend.ContinuationImpl;

/** Suspended state of {@link DataStore#readAll}. */
public final class ReadAllContinuation extends ContinuationImpl {

    public final DataStore store;

    public DataStore savedStore;

    public DataStoreUpdater savedUpdater;

    public Object result;

    public Serializable savedSerializable;

    public Iterator savedIterator;

    public int label;

    public Object savedValue;

    public Object savedItem;

    public ReadAllContinuation(DataStore dataStore, Continuation continuation) {
        super(continuation);
        this.store = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.readAll(this);
    }
}
