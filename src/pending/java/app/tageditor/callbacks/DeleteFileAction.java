package app.tageditor.callbacks;

import java.io.File;

/**
 * Coroutine body that deletes the file at path; it always completes without suspending.
 */
public final class DeleteFileAction extends po.g_2 implements vo.p_2 {
    public final String path;

    public DeleteFileAction(String path, no.d_2 continuation) {
        super(2, continuation);
        this.path = path;
    }

    @Override
    public final no.d_2 create(Object value, no.d_2 continuation) {
        return new DeleteFileAction(this.path, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DeleteFileAction deleteFileAction = (DeleteFileAction) create((ep.y_2) scope, (no.d_2) continuation);
        jo.n_2 unit = jo.n_2.a;
        deleteFileAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        oo.a_2 coroutineSingletons = oo.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed into the resumed coroutine before doing any work.
        bg.n1_2.k0(result);
        // The result of delete is ignored, so a missing or undeletable file is not reported.
        new File(this.path).delete();
        return jo.n_2.a;
    }
}
