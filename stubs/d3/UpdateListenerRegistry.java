package d3;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Firebase Remote Config's realtime handler (ConfigRealtimeHandler, named
 * d3.UpdateListenerRegistry in this code): keeps the update listeners; there is no server to
 * stream updates from, so beginRealtime opens nothing and no listener is ever called.
 */
public final class UpdateListenerRegistry {
    public final Set<Object> listeners = new LinkedHashSet<>();
    public boolean realtimeStarted;

    public synchronized void beginRealtime() {
        realtimeStarted = true;
    }
}
