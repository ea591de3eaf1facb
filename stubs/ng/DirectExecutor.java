package ng;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase's direct executor (FirebaseExecutors.directExecutor(), named
 * ng.DirectExecutor in this code): runs each command at once on the calling thread.
 */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
