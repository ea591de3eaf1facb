/*
 * An EventTracker that forwards every call unchanged to a wrapped tracker and returns the
 * delegate's results as they are. Each method first runs a Kotlin null check on its arguments. A
 * null argument therefore throws NullPointerException here and never reaches the delegate.
 */
package app.ads3;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingEventTracker2 implements EventTracker {
    public final EventTracker delegate;

    /**
     * A null tracker fails at construction, so delegate is never null afterwards.
     */
    public DelegatingEventTracker2(EventTracker eventTracker) {
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        this.delegate = eventTracker;
    }

    @Override
    public final void track(BaseAdEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.delegate.track(event);
    }

    @Override
    public final BaseAdEvent persist(BaseAdEvent event) {
        Intrinsics.checkNotNullParameter(event, "<this>");
        return this.delegate.persist(event);
    }

    @Override
    public final TrackingConfig store(TrackingConfig trackingConfig) {
        Intrinsics.checkNotNullParameter(trackingConfig, "<this>");
        return this.delegate.store(trackingConfig);
    }

    @Override
    public final BaseAdEvent clear(BaseAdEvent baseAdEvent) {
        Intrinsics.checkNotNullParameter(baseAdEvent, "<this>");
        return this.delegate.clear(baseAdEvent);
    }

    @Override
    public final BaseAdEvent refresh(BaseAdEvent baseAdEvent) {
        Intrinsics.checkNotNullParameter(baseAdEvent, "<this>");
        return this.delegate.refresh(baseAdEvent);
    }

    @Override
    public final void remove(String type, String location) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(location, "location");
        this.delegate.remove(type, location);
    }

    /**
     * Like persist, store, clear and refresh, the result comes straight from the delegate with no
     * wrapping.
     */
    @Override
    public final TrackingRecord process(TrackingRecord trackingRecord) {
        Intrinsics.checkNotNullParameter(trackingRecord, "<this>");
        return this.delegate.process(trackingRecord);
    }
}
