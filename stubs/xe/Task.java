package xe;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Google Play services Tasks API (com.google.android.gms.tasks.Task, named
 * xe.Task in this code): the result of work that completes once, successfully with a result or
 * with an exception. The only implementation is ResultTask.
 */
public abstract class Task {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /**
     * The result of a successful task; a failed task throws its exception wrapped, as the real
     * API does.
     */
    public abstract Object getResult();

    public abstract Exception getException();

    public abstract Task addOnCompleteListener(OnCompleteListener listener);

    /**
     * Runs the continuation on the executor with the result once this task succeeds; a failure
     * passes through to the returned task without running it.
     */
    public abstract ResultTask onSuccessTask(Executor executor, SuccessContinuation continuation);

    /**
     * Runs the continuation on the executor with this task once it completes, whatever the
     * outcome.
     */
    public abstract ResultTask continueWithTask(Executor executor, Continuation continuation);
}
