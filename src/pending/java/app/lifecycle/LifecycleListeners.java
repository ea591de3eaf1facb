/*
 * Sends start, stop and destroy callbacks to every target in a set that holds its targets weakly.
 */
package app.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import targets.LifecycleTarget;

import util.CollectionUtils;

public final class LifecycleListeners implements LifecycleAware {
    /**
     * The set is backed by a WeakHashMap, so a target with no other strong reference can drop out
     * without being removed. Callers add targets directly because the field is public.
     */
    public final Set targets;

    public LifecycleListeners() {
        this.targets = Collections.newSetFromMap(new WeakHashMap<LifecycleTarget, Boolean>());
    }

    @Override
    public final void onDestroy() {
        // Iterates the ArrayList that CollectionUtils.snapshot returns rather than the set itself.
        // The cast throws ClassCastException if another list type comes back.
        final Iterator<LifecycleTarget> iterator = ((ArrayList<LifecycleTarget>) CollectionUtils.snapshot(this.targets)).iterator();
        while (iterator.hasNext()) {
            iterator.next().onDestroy();
        }
    }

    @Override
    public final void onStart() {
        final Iterator<LifecycleTarget> iterator = ((ArrayList<LifecycleTarget>) CollectionUtils.snapshot(this.targets)).iterator();
        while (iterator.hasNext()) {
            iterator.next().onStart();
        }
    }

    @Override
    public final void onStop() {
        final Iterator<LifecycleTarget> iterator = ((ArrayList<LifecycleTarget>) CollectionUtils.snapshot(this.targets)).iterator();
        while (iterator.hasNext()) {
            iterator.next().onStop();
        }
    }
}
