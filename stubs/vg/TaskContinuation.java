package vg;

import xe.SuccessContinuation;
import xe.Task;
import xe.Tasks;

/**
 * Stand-in for Firebase Remote Config's small success continuations (named vg.TaskContinuation in
 * this code; kind 5 follows saving the defaults, kind 6 follows a fetch): both drop the result and
 * give a completed task with no result.
 */
public final class TaskContinuation implements SuccessContinuation {
    public final int kind;

    public TaskContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
