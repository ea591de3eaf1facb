package app.media2;

import actions.ActionRepository;

import checks.Checks;

import com.code.app.view.main.MainActivity;

import config.AppConfigSource;

import continuation.ContinuationHandle;

import functions.BiCallback;

import jobs.TaskScope;

import markers.SuspendMarker;

import suspension.SuspendBlock;

import values.UnitValue;

/**
 * Returns the activity's app config, and throws when appConfigManager was never set.
 */
public final class AppConfigCoroutine extends SuspendBlock implements BiCallback {
    public final MainActivity activity;

    public AppConfigCoroutine(MainActivity mainActivity, ContinuationHandle continuation) {
        this.activity = mainActivity;
        super(2, continuation);
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new AppConfigCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppConfigCoroutine) create((TaskScope) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        ActionRepository.throwOnFailure(obj);
        AppConfigSource configSource = this.activity.appConfigManager;
        if (configSource != null) {
            return configSource.get();
        }
        Checks.throwUninitialized("appConfigManager");
        throw null;
    }
}
