package app.viewcallbacks;


import kotlin.coroutines.Continuation;

import functions.CoroutineBlock;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * Yields true when the received state is the very same object as the captured one,
 * unless the captured state is a {@link TopicItem} or an {@link ErrorState}.
 */
public final class IsActiveCheck extends SuspendLambda implements CoroutineBlock {

    public Object candidate;

    public final DataState state;

    public IsActiveCheck(DataState dataState, Continuation continuation) {
        // Arity 2: the received state and the continuation.
        super(2, continuation);
        this.state = dataState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IsActiveCheck isActiveCheck = new IsActiveCheck(this.state, continuation);
        // The state received at invocation, compared against the captured one.
        isActiveCheck.candidate = obj;
        return isActiveCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance carrying its own candidate, so calls never share the
        // received state.
        return ((IsActiveCheck) create((DataState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DataState dataState = (DataState) this.candidate;
        DataState dataState2 = this.state;
        // Identity check, so an equal but distinct state object yields false. TopicItem and
        // ErrorState always yield false.
        return Boolean.valueOf(!(dataState2 instanceof TopicItem) && !(dataState2 instanceof ErrorState) && dataState == dataState2);
    }
}
