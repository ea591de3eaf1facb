package app.ads;

/**
 * Coroutine body that drains the manager's pending actions once; create rebuilds it for each
 * invocation.
 */
public final class PendingActionsFlush extends po.SuspendLambda implements vo.Function2 {
    public PendingActionsFlush(AdManager adManager, no.Continuation continuation) {
        super(2, continuation);
        this.adManager = adManager;
    }

    @Override
    public final no.Continuation create(Object value, no.Continuation continuation) {
        return new PendingActionsFlush(this.adManager, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PendingActionsFlush) create((ep.CoroutineScope) scope, (no.Continuation) continuation)).invokeSuspend(jo.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        oo.CoroutineSingletons coroutineSingletons = oo.CoroutineSingletons.COROUTINE_SUSPENDED;
        bg.n1_2.throwOnFailure(result);
        AdManager adManager = this.adManager;
        // Runs each queued action in list order, then clears the list, so an action that throws
        // leaves all actions queued.
        for (Object action : adManager.pendingActions) {
            ((vo.Function0) action).invoke();
        }
        adManager.pendingActions.clear();
        return jo.Unit.INSTANCE;
    }

    public final AdManager adManager;
}
