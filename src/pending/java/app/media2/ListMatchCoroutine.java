package app.media2;

import actions.ActionRepository;

import com.google.android.gms.internal.measurement.r3_2;

import continuation.ContinuationHandle;

import functions.BiCallback;

import jobs.TaskScope;

import markers.SuspendMarker;

import suspension.SuspendBlock;

import values.UnitValue;

import java.util.List;

/**
 * Yields true when no config list is loaded yet, otherwise the result of matching paths against
 * it.
 */
public final class ListMatchCoroutine extends SuspendBlock implements BiCallback {
    public final LibraryViewModel viewModel;
    public final List paths;

    public ListMatchCoroutine(LibraryViewModel libraryViewModel, List list, ContinuationHandle continuation) {
        this.viewModel = libraryViewModel;
        this.paths = list;
        super(2, continuation);
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ListMatchCoroutine(this.viewModel, this.paths, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListMatchCoroutine) create((TaskScope) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        ActionRepository.throwOnFailure(obj);
        List list = (List) this.viewModel.configLiveData.d();
        return Boolean.valueOf(list == null || r3_2.m(this.paths, list));
    }
}
