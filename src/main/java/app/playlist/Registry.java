/*
 * A single process-wide raw map, shared with every caller through a static field.
 */
package app.playlist;

import java.util.HashMap;

public abstract class Registry {
    public static final HashMap entries = new HashMap();
}
