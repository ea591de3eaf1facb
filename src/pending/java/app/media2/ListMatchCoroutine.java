/*
 * Compares the given paths with the list currently held in the view model's configLiveData and
 * returns the outcome as a Boolean.
 */
package app.media2;


import com.google.android.gms.internal.measurement.r3_2;

import kotlin.coroutines.Continuation;

import functions.BiCallback;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import suspension.SuspendBlock;

import kotlin.Unit;

import java.util.List;
import kotlin.ResultKt;

public final class ListMatchCoroutine extends SuspendBlock implements BiCallback {
    public final LibraryViewModel viewModel;
    public final List paths;

    public ListMatchCoroutine(LibraryViewModel libraryViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = libraryViewModel;
        this.paths = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListMatchCoroutine(this.viewModel, this.paths, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListMatchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // When configLiveData holds nothing yet, the result is true and no comparison is made.
        // Otherwise it is whatever r3_2.m returns for the given paths and the stored list.
        List list = (List) this.viewModel.configLiveData.d();
        return Boolean.valueOf(list == null || r3_2.m(this.paths, list));
    }
}
