/*
 * Declares an ad slot that loads, shows, reports readiness and is destroyed; slots compare and
 * hash by getKey() alone.
 */
package app.ads;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdSlot {
    public abstract AdSourceConfig getKey();

    public abstract void show(Object host, AdSchedule schedule, Map extras);

    public abstract void load();

    public abstract void destroy();

    public abstract boolean isReady();

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AdSlot)) return false;

        AdSlot otherSlot = (AdSlot) other;
        return Intrinsics.areEqual(getKey(), otherSlot.getKey());
    }

    @Override
    public final int hashCode() {
        // Hashes the same key that equals compares, so a null key throws here.
        return getKey().hashCode();
    }
}
