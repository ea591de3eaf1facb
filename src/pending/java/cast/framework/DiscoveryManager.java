/*
 * Holds a SessionCore and a shared logger tagged DiscoveryManager; it has no behavior of its own.
 */
package cast.framework;

import common.Logger2;

public final class DiscoveryManager {
   public static final Logger2 logger = new Logger2("DiscoveryManager");
   public final SessionCore manager;

   public DiscoveryManager(SessionCore manager) {
      this.manager = manager;
   }
}
