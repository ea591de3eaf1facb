package app.signals;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the User Messaging Platform's consent information requester (named app.signals.w0_2
 * in this code): the executor (c) its request tasks run on.
 */
public final class w0_2 {
    public final Executor c = Executors.newSingleThreadExecutor();
}
