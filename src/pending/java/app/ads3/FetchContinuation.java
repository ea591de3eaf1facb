/*
 * Carries the suspended state of RedirectManager.fetch: the service, request, result callback,
 * iterator, last resumed value and label. invokeSuspend stores the incoming value, sets label's
 * top bit, and re-enters fetch with this same continuation.
 */
package app.ads3;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public RedirectManager service;

    public RedirectRequest request;
    public StringCallback result;
    public Iterator iterator;
    public Object data;
    public int label;
    public final RedirectManager owner;

    public FetchContinuation(RedirectManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.label |= Integer.MIN_VALUE;
        return RedirectManager.fetch(this.owner, null, null, this);
    }
}
