/*
 * Deletes the file at a stored path as the body of a Kotlin coroutine. create copies the path into
 * a fresh instance bound to a new continuation. invoke builds that instance, runs its body
 * straight away and returns Unit. The body first rethrows any failure carried in the result it
 * resumes with, then deletes the file.
 */
package app.tageditor.callbacks;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class DeleteFileAction extends po.g_2 implements Function2<Object, Object, Object> {
    public final String path;

    public DeleteFileAction(String path, Continuation continuation) {
        super(2, continuation);
        this.path = path;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteFileAction(this.path, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DeleteFileAction deleteFileAction = (DeleteFileAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        deleteFileAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // File.delete returns false instead of throwing when the file is missing or cannot be
        // removed, and that result is dropped here.
        new File(this.path).delete();
        return Unit.INSTANCE;
    }
}
