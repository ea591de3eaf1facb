/*
 * Keeps the frame of ActivityUtils.collect across suspensions: its owner, a saved iterator and
 * serializable value, the step label and the last result. Resuming stores the result, sets label's
 * sign bit and re-enters collect with nulls and this object.
 */
package app.viewcallbacks;

import kotlin.coroutines.Continuation;

import java.io.Serializable;
import java.util.Iterator;

import suspend.ContinuationImpl;

import util.ActivityUtils;

/** Suspended state of {@link ActivityUtils#collect}. */
public final class CollectContinuation extends ContinuationImpl {

    public final ActivityUtils owner;

    public Iterator savedIterator;

    public Serializable savedSerializable;

    public int label;

    public Object result;

    public CollectContinuation(ActivityUtils activityUtils, Continuation continuation) {
        super(continuation);
        this.owner = activityUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ActivityUtils.collect(this.owner, null, null, this);
    }
}
