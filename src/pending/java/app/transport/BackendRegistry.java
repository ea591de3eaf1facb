/*
 * Caches transport backends by name. The first request for a name looks up a CctBackendFactory and
 * builds a backend from the shared CreationContext's context and clocks plus that name, then
 * stores it. Later requests return the cached instance.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

import app.work.e_2;

import app.transport.b_2;
import app.transport.h_2;

public final class BackendRegistry {
    public final HashMap backends;
    public final e_2 factoryRegistry;
    public final CreationContext creationContext;

    public BackendRegistry(Context context, CreationContext creationContext) {
        e_2 registry = new e_2(context);
        this.backends = new HashMap();
        this.factoryRegistry = registry;
        this.creationContext = creationContext;
    }

    /**
     * Being synchronized, concurrent callers asking for one name share a single created backend. A
     * name with no factory returns null and is not cached, so the lookup repeats on every call.
     */
    public final synchronized h_2 getOrCreateBackend(String str) {
        if (this.backends.containsKey(str)) {
            return (h_2) this.backends.get(str);
        }
        CctBackendFactory factory = this.factoryRegistry.r(str);
        if (factory == null) {
            return null;
        }
        CreationContext creationContext = this.creationContext;
        h_2 create = factory.create(new b_2(creationContext.context, creationContext.uptimeClock, creationContext.wallClock, str));
        this.backends.put(str, create);
        return create;
    }
}
