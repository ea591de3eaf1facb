/*
 * Reads the app configuration from MainActivity's appConfigManager inside a coroutine body and
 * returns whatever its get() yields. appConfigManager must be assigned before the coroutine runs;
 * otherwise UninitializedPropertyAccessException is thrown, naming it. The body itself does not
 * suspend.
 */
package app.media2;


import com.code.app.view.main.MainActivity;

import config.AppConfigSource;

import kotlin.coroutines.Continuation;

import functions.BiCallback;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import suspension.SuspendBlock;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class AppConfigCoroutine extends SuspendBlock implements BiCallback {
    public final MainActivity activity;

    public AppConfigCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppConfigCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh instance bound to the given continuation, so each launch runs its
        // own copy, which is then started with Unit.
        return ((AppConfigCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppConfigSource configSource = this.activity.appConfigManager;
        if (configSource != null) {
            return configSource.get();
        }
        Intrinsics.throwUninitializedPropertyAccessException("appConfigManager");
        throw null;
    }
}
