/*
 * A Kotlin suspend lambda that looks up a storage handle once for a StorageAccess owner and
 * reports whether one is available. Its result is a Boolean: true when the owner's storage is set,
 * either from an earlier run or from this lookup. The lookup goes through DocumentAccess.find on
 * the activity's application context and the owner's requestPath. The found handle is cached on
 * the owner, so later runs skip the lookup.
 */
package app.permission;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;


import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import documents.DocumentAccess;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import po.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class LoadStorageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StorageAccess owner;

    public final FragmentActivity activity;

    public LoadStorageCoroutine(StorageAccess owner, FragmentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadStorageCoroutine(owner, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh copy through create and runs it with Unit as the resumed
        // value, so no state carries over between invocations.
        return ((LoadStorageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result.
        ResultKt.throwOnFailure(obj);
        StorageAccess storageAccess = owner;
        if (storageAccess.storage == null) {
            Context applicationContext = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            String requestPath = storageAccess.requestPath;
            // requestPath must be set before this runs; otherwise an
            // UninitializedPropertyAccessException naming the property is thrown.
            if (requestPath == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestPath");
                throw null;
            }
            // A null result from find leaves storage null, so the method returns false and the
            // next run tries again.
            storageAccess.storage = DocumentAccess.find(applicationContext, requestPath);
        }
        return Boolean.valueOf(storageAccess.storage != null);
    }
}
