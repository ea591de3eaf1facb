/*
 * Creates threads through a wrapped factory, wrapping each task in a DispatchRunnable that
 * receives this factory, and numbers every thread's name with a per-factory counter.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import dispatch.DispatchRunnable;

import threads.DefaultThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;

    public final ThreadFactory delegate;

    /**
     * Always the shared default handler, whatever the constructor is given.
     */
    public final ErrorHandler uncaughtHandler;

    public final String name;

    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(DefaultThreadFactory delegate, String name, boolean daemon) {
        this.delegate = delegate;
        this.name = name;
        this.uncaughtHandler = ErrorHandler.defaultHandler;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        final Thread result = this.delegate.newThread(new DispatchRunnable(this, runnable, 18));
        // The counter starts at 0, so a factory named source yields glide-source-thread-0 and then
        // glide-source-thread-1. Because the counter is atomic, concurrent calls never share a
        // number.
        result.setName("glide-" + this.name + "-thread-" + this.threadCount.getAndIncrement());
        return result;
    }
}
