package u3;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.ads.AdConfig;
import app.ads.AdSlot;

/**
 * The ad slots of one placement, one per network source, in priority order, and the position of
 * the slot last chosen. Showing takes the first ready slot from a position on; a slot that fails
 * makes its listener try the next one.
 */
public final class AdRotation {
    public final List<AdSlot> ads = new ArrayList<>();
    public int index;

    /**
     * A slot equal to one already held (same key) is not added again.
     */
    public void addSource(AdSlot slot) {
        // A null slot is ignored. Duplicates are found by equals.
        if (slot != null && !ads.contains(slot)) {
            ads.add(slot);
        }
    }

    /**
     * Orders the slots by the position of their network name in sources; names not listed go
     * last, in the order they were added.
     */
    public void setPriority(List<String> sources) {
        // List.sort is stable, so slots that rank equal keep their added order. With sources ["b",
        // "a"], slots a, b, c become b, a, c.
        ads.sort(Comparator.comparingInt(slot -> {
            int position = sources.indexOf(slot.getKey().adSourceName);
            // Unlisted names rank after every listed one. comparingInt compares without
            // subtracting, so MAX_VALUE cannot overflow.
            return position < 0 ? Integer.MAX_VALUE : position;
        }));
    }

    public boolean isLoaded() {
        for (AdSlot slot : ads) {
            if (slot.isReady()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks every slot that holds no ad yet to load one, when the config allows ads.
     */
    public void load(AdConfig adConfig) {
        // When the config allows no ads, nothing loads and already loaded slots are kept.
        if (!adConfig.isAvailable()) {
            return;
        }
        for (AdSlot slot : ads) {
            // Ready slots are not reloaded, so an ad waiting to show is not replaced.
            if (!slot.isReady()) {
                slot.load();
            }
        }
    }

    /**
     * The first ready slot in priority order, or null when the config allows no ads or none is
     * ready.
     */
    public AdSlot selectSlot(AdConfig adConfig) {
        if (!adConfig.isAvailable() || ads.isEmpty()) {
            return null;
        }
        return select(0, ads.size() - 1);
    }

    /**
     * The first ready slot from position from to position to, both included; it becomes the
     * current position. Null when none of them is ready.
     */
    public AdSlot select(int from, int to) {
        // A from below 0 starts at 0, and a to past the end stops at the last slot. If from is
        // after to, the result is null.
        for (int i = Math.max(from, 0); i <= to && i < ads.size(); i++) {
            AdSlot slot = ads.get(i);
            if (slot.isReady()) {
                // index changes only on a hit, so a miss keeps the last chosen position.
                index = i;
                return slot;
            }
        }
        return null;
    }

    public void destroy() {
        for (AdSlot slot : ads) {
            slot.destroy();
        }
        // The list is emptied after destroying, so no destroyed slot can be selected or loaded
        // again.
        ads.clear();
        index = 0;
    }
}
