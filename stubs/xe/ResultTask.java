/*
 * Each task completes once, under one lock, with a result or an exception. The listeners waiting
 * at that moment are copied and cleared inside the lock, then told outside it. The success,
 * failure and chaining methods all build on addOnCompleteListener, and each chain settles a fresh
 * ResultTask.
 */
package xe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.listeners.SuccessListener;

/**
 * Stand-in for the Google Play services Tasks API (its task implementation, named xe.ResultTask
 * in this code): completes once with a result or an exception and then tells its listeners;
 * a listener added later is told at once.
 */
public final class ResultTask extends Task {
    private final Object lock = new Object();
    private final List<OnCompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public void setResult(Object result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }

    private void complete(Object result, Exception exception) {
        List<OnCompleteListener> toTell;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            toTell = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener listener : toTell) {
            listener.onComplete(this);
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // This stub wraps the exception in a plain RuntimeException, where the Tasks API
                // throws RuntimeExecutionException.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * Here a listener runs on the thread that completes the task, or at once on the caller's
     * thread if the task is already complete, unlike the Tasks API, which runs a listener added
     * without an executor on the main thread.
     */
    @Override
    public Task addOnCompleteListener(OnCompleteListener listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    /** Runs the listener on the executor with the result once this task succeeds. */
    public ResultTask addOnSuccessListener(Executor executor, SuccessListener listener) {
        addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                executor.execute(() -> listener.onSuccess(task.getResult()));
            }
        });
        return this;
    }

    /** Runs the listener on the executor with the exception once this task fails. */
    public ResultTask addOnFailureListener(Executor executor, OnFailureListener listener) {
        addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                executor.execute(() -> listener.onFailure(task.getException()));
            }
        });
        return this;
    }

    @Override
    public ResultTask onSuccessTask(Executor executor, SuccessContinuation continuation) {
        ResultTask next = new ResultTask();
        addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                next.setException(task.getException());
                return;
            }
            executor.execute(() -> {
                try {
                    forward(continuation.then(task.getResult()), next);
                } catch (Exception e) {
                    next.setException(e);
                }
            });
        });
        return next;
    }

    @Override
    public ResultTask continueWithTask(Executor executor, Continuation continuation) {
        ResultTask next = new ResultTask();
        addOnCompleteListener(task -> executor.execute(() -> {
            try {
                forward(continuation.then(task), next);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next;
    }

    // A continuation that gives no task counts as a failure, as in the real API.
    private static void forward(Task from, ResultTask to) {
        if (from == null) {
            to.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        from.addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                to.setResult(done.getResult());
            } else {
                to.setException(done.getException());
            }
        });
    }
}
