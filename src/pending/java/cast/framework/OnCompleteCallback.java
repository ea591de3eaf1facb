/*
 * A task-completion listener whose index selects the handling. Index 0 and index 1 pass a
 * connection-controller task to CastSession.handleApplicationResult, labelled launchApplication
 * and joinApplication. Any other index resumes a coroutine continuation with the task's result or
 * failure, or cancels it.
 */
package cast.framework;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import kotlin.Result;
import tasks.OnCompleteListener;
import tasks.ResultTask;
import tasks.Task;
import kotlin.ResultKt;

public final class OnCompleteCallback implements OnCompleteListener {
    public final int index;
    /**
     * The target's type depends on the index: a CastConnectionControllerStub for 0 and 1, and a
     * CancellableContinuation otherwise. A mismatch fails with a ClassCastException when the task
     * completes.
     */
    public final Object target;

    public OnCompleteCallback(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        switch(this.index) {
            case 0: {
                CastConnectionControllerStub s = (CastConnectionControllerStub) this.target;
                CastSession c = s.connectionController;
                CastSession.handleApplicationResult(c, "launchApplication", task);
                return;
            }
            case 1: {
                CastConnectionControllerStub s1 = (CastConnectionControllerStub) this.target;
                CastSession c1 = s1.connectionController;
                CastSession.handleApplicationResult(c1, "joinApplication", task);
                return;
            }
            default: {
                Exception exception = task.getException();
                // The exception is checked first, so a task that has one always resumes the
                // continuation with a failure. Cancellation is tested only on exception-free tasks
                // and cancels the continuation with no cause.
                if(exception == null) {
                    ResultTask task2 = (ResultTask) task;
                    // This reads the canceled field directly, so the task must be a ResultTask.
                    if(task2.canceled) {
                        ((CancellableContinuation) this.target).cancel(null);
                        return;
                    }
                    Continuation contSvc = (CancellableContinuation) this.target;
                    Result.Companion marker = Result.Companion;
                    contSvc.resumeWith(task.getResult());
                    return;
                }
                Continuation contSvc1 = (CancellableContinuation) this.target;
                Result.Companion marker1 = Result.Companion;
                contSvc1.resumeWith(ResultKt.createFailure(exception));
            }
        }
    }
}
