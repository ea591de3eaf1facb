/*
 * Process-wide singleton holding two raw, mutable lists, backlog and items, and handing out a
 * read-only view of items.
 */
package app.ads3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class CallbackRegistry {
    public static final CallbackRegistry INSTANCE = new CallbackRegistry();
    public final ArrayList backlog = new ArrayList<>();
    public final ArrayList items = new ArrayList<>();

    /**
     * The returned view follows later changes to items but rejects any write made through it.
     */
    public final Collection getItems() {
        return Collections.unmodifiableCollection(items);
    }
}
