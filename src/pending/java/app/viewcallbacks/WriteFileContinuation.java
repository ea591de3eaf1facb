/*
 * Carries DataStore.writeFile across suspensions, saving a store, a File and two FileOutputStream
 * references beside the step label and last result. Resuming stores the result and sets label's
 * sign bit, leaving its low bits intact. It then calls writeFile with null and this object.
 */
package app.viewcallbacks;

import kotlin.coroutines.Continuation;

import java.io.File;
import java.io.FileOutputStream;

import suspend.ContinuationImpl;

/** Suspended state of {@link DataStore#writeFile}. */
public final class WriteFileContinuation extends ContinuationImpl {

    public final DataStore store;

    public DataStore savedStore;

    public File savedFile;

    public FileOutputStream savedStream;

    public FileOutputStream savedStream2;

    public int label;

    public Object result;

    public WriteFileContinuation(DataStore dataStore, Continuation continuation) {
        super(continuation);
        this.store = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.writeFile(null, this);
    }
}
