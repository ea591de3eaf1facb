package sh;

import xe.SuccessContinuation;
import xe.Task;

/**
 * Stand-in for Firebase Remote Config's fetch-and-activate step (the continuation that activates
 * after a successful fetch, named sh.ActivateContinuation in this code).
 */
public final class ActivateContinuation implements SuccessContinuation {
    public final FirebaseConfig remoteConfig;

    public ActivateContinuation(FirebaseConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task then(Object result) {
        return remoteConfig.activate();
    }
}
