/*
 * Holds two lazily built components: a PlayerSettings manager made by a DependencyFactory that
 * receives this holder itself, and a second component made by ComponentFactory4 from the Android
 * component. Nothing is built until a value is first requested.
 */
package app.ads3;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class AdComponentHolder implements AdStateListener {

    public final Lazy manager;

    public final Lazy trackerLazy;

    public AdComponentHolder(AndroidComponent2 androidComponent, TrackerComponent trackerComponent) {
        Intrinsics.checkNotNullParameter(androidComponent, "androidComponent");
        Intrinsics.checkNotNullParameter(trackerComponent, "trackerComponent");
        this.manager = s4.a_2.r(
                new DependencyFactory(androidComponent, trackerComponent, this));
        this.trackerLazy = s4.a_2.r(new ComponentFactory4(androidComponent, 6));
    }

    /**
     * Casts the lazy value, so the factory's result must be a PlayerSettings or this call throws
     * ClassCastException.
     */
    public final PlayerSettings getManager() {
        return (PlayerSettings) this.manager.getValue();
    }
}
