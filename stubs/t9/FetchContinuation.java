package t9;

import java.util.Map;

import th.FetchHandler;
import xe.Continuation;
import xe.Task;
import xe.Tasks;

/**
 * Stand-in for Firebase Remote Config's fetch step (the continuation of ConfigFetchHandler that
 * fetches when the cached values are older than the minimum interval, named t9.FetchContinuation
 * in this code). There is no server to ask, so the fetch completes without new values and the
 * fetched cache stays as it was; the app keeps its defaults.
 */
public final class FetchContinuation implements Continuation {
    public final FetchHandler fetchHandler;
    public final long minimumFetchIntervalInSeconds;
    public final Map<String, String> headers;

    public FetchContinuation(FetchHandler fetchHandler, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Task then(Task cachedTask) {
        // Gives null whatever the cache, interval or headers; the real step gives a fetch
        // response.
        return Tasks.forResult(null);
    }
}
