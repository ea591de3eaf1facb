/*
 * Used by the emoji loading task so the loader executor is released once metadata loading ends,
 * whether it succeeds or fails. Each method calls the delegate first and shuts the executor down
 * in a finally block, so shutdown happens even if the delegate throws, and that exception still
 * propagates.
 */
package app.emoji;

import java.util.concurrent.ThreadPoolExecutor;

// Forwards to the wrapped callback and shuts the loader's executor down afterwards.
public final class ShutdownOnCompleteCallback extends ep.FragmentViewModels  {
    public final ep.FragmentViewModels delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownOnCompleteCallback(ep.FragmentViewModels delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailed(Throwable t) {
        try {
            delegate.onFailed(t);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void onLoaded(values.EmojiMetadata result) {
        try {
            delegate.onLoaded(result);
        } finally {
            executor.shutdown();
        }
    }
}
