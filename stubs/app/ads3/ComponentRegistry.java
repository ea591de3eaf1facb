package app.ads3;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for the Chartboost SDK's component registry (named app.ads3.ComponentRegistry in this
 * code): only the network controller the start task is queued on, made on first read.
 */
public final class ComponentRegistry {
    public final Lazy backgroundTask = LazyKt.lazy(NetworkController::new);
}
