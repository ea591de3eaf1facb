/*
 * Holds six service values as Lazy instances built through s4.a_2.r from three Lazy inputs;
 * getTracker reads the tracker one.
 */
package app.ads3;

import kotlin.Lazy;

public final class LazyServices implements AdEventListener {
    public final Lazy clock;
    public final Lazy analytics;
    public final Lazy config;
    public final Lazy storage;
    public final Lazy network;
    public final Lazy tracker;

    public LazyServices(final Lazy lazyFirst, Lazy lazySecond, Lazy lazyThird) {
        // The tracker, config and network factories receive this, so they can reach the other
        // public fields.
        this.tracker = s4.a_2.r(new DependencyFactory(3, lazyThird, this, lazySecond));
        this.analytics = s4.a_2.r(new LazyProvider(lazySecond, 1));
        this.config = s4.a_2.r(new TrackingFactory(lazyFirst,this,0));
        this.clock = s4.a_2.r(ClockFactory.INSTANCE);
        this.storage = s4.a_2.r(new LazyProvider(lazyFirst, 0));
        this.network = s4.a_2.r(new TrackingFactory(lazySecond, this, 1));
    }

    /**
     * Casts the tracker value to EventTracker, so that Lazy must yield an EventTracker.
     */
    public final EventTracker getTracker() {
        return (EventTracker)this.tracker.getValue();
    }

}
