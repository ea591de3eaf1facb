/*
 * Implements ExecutorService by forwarding every call unchanged to one wrapped executor. It adds
 * no scheduling, queuing or lifecycle behaviour of its own, so shutdown, termination checks and
 * submissions all act on the wrapped pool's state.
 */
package app.concurrent;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {

    /**
     * Static, so one value is shared by all instances; volatile makes a write visible to other
     * threads without locking.
     */
    public static volatile int cachedThreadCount;

    /**
     * Ten seconds converted to milliseconds, giving 10,000.
     */
    public static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10L);

    /**
     * Set once in the constructor and read by every overridden method. The constructor does no
     * null check, so a null executor fails only on the first forwarded call.
     */
    public final ExecutorService delegate;

    /**
     * Accepts a ThreadPoolExecutor but stores it under the ExecutorService interface, so only
     * interface methods are reachable through this wrapper.
     */
    public DelegatingExecutorService(ThreadPoolExecutor executor) {
        this.delegate = executor;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    @Override
    public void execute(Runnable command) {
        this.delegate.execute(command);
    }

    @Override
    public List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    public Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public Future submit(Runnable task) {
        return this.delegate.submit(task);
    }

    @Override
    public String toString() {
        // Returns the wrapped pool's own description, so logs show its pool and queue state rather
        // than this wrapper's identity.
        return this.delegate.toString();
    }

    @Override
    public List invokeAll(Collection collection, long timeout, TimeUnit unit)
            throws InterruptedException {
        return this.delegate.invokeAll(collection, timeout, unit);
    }

    @Override
    public Object invokeAny(Collection collection, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, unit);
    }

    @Override
    public Future submit(Runnable task, Object result) { return this.delegate.submit(task, result); }

    @Override
    public Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }
}
