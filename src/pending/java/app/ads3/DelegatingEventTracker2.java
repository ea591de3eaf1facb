package app.ads3;

import vf.m_2;

/**
 * Pure pass-through to the wrapped tracker; each method only rejects null arguments before
 * forwarding.
 */
public final class DelegatingEventTracker2 implements EventTracker {
    public final EventTracker delegate;

    public DelegatingEventTracker2(EventTracker eventTracker) {
        m_2.m(eventTracker, "eventTracker");
        this.delegate = eventTracker;
    }

    @Override
    public final void track(BaseAdEvent event) {
        m_2.m(event, "event");
        this.delegate.track(event);
    }

    @Override
    public final BaseAdEvent persist(BaseAdEvent event) {
        // The "<this>" label names the argument as a receiver in the null-check message.
        m_2.m(event, "<this>");
        return this.delegate.persist(event);
    }

    @Override
    public final TrackingConfig store(TrackingConfig trackingConfig) {
        m_2.m(trackingConfig, "<this>");
        return this.delegate.store(trackingConfig);
    }

    @Override
    public final BaseAdEvent clear(BaseAdEvent baseAdEvent) {
        m_2.m(baseAdEvent, "<this>");
        return this.delegate.clear(baseAdEvent);
    }

    @Override
    public final BaseAdEvent refresh(BaseAdEvent baseAdEvent) {
        m_2.m(baseAdEvent, "<this>");
        return this.delegate.refresh(baseAdEvent);
    }

    @Override
    public final void remove(String type, String location) {
        m_2.m(type, "type");
        m_2.m(location, "location");
        this.delegate.remove(type, location);
    }

    @Override
    public final TrackingRecord process(TrackingRecord trackingRecord) {
        m_2.m(trackingRecord, "<this>");
        return this.delegate.process(trackingRecord);
    }
}
