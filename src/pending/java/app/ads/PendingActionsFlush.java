/*
 * Coroutine body that drains the manager's pendingActions: each queued Function0 runs in list
 * order, then the list is cleared, all without suspending; create makes a fresh instance bound to
 * the same manager.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.ResultKt;

public final class PendingActionsFlush extends po.SuspendLambda implements Function2<Object, Object, Object> {
    public PendingActionsFlush(AdManager adManager, Continuation continuation) {
        super(2, continuation);
        this.adManager = adManager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PendingActionsFlush(this.adManager, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PendingActionsFlush) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in by the resumed result is rethrown before any action runs.
        ResultKt.throwOnFailure(result);
        AdManager adManager = this.adManager;
        for (Object action : adManager.pendingActions) {
            ((Function0) action).invoke();
        }
        // Clearing only after the loop means an action that throws leaves every action, run or
        // not, still queued.
        adManager.pendingActions.clear();
        return Unit.INSTANCE;
    }

    public final AdManager adManager;
}
