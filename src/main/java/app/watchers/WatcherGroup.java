package app.watchers;

import java.util.ArrayList;

/**
 * The file observers the library keeps running while its view model lives; value holds them so
 * they stay reachable and can be stopped together.
 */
public final class WatcherGroup {

    /**
     * The elements are untyped, so each must be cast back to its observer type.
     */
    public final ArrayList value = new ArrayList();
}
