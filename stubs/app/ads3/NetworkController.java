package app.ads3;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Chartboost SDK's network controller (named app.ads3.NetworkController in this
 * code): its executor runs a task at once on the caller's thread (the only task, the start task,
 * does nothing).
 */
public final class NetworkController {
    public final Executor executor = Runnable::run;
}
