/*
 * Wraps an EventTracker with a fixed event source and location and turns string error and warning
 * callbacks into tracking events. Every EventTracker method forwards straight to the delegate.
 * onError and onWarning build an event carrying the stored source and location, pass it through
 * decorateEvent and then dispatchEvent, so both steps reach the delegate.
 */
package app.ads3;

public final class LocationAwareEventLogger implements StringCallback, EventTracker {
    public final EventTracker delegate;
    public final String eventSource;
    public final String location;

    public LocationAwareEventLogger(String eventSource, String location, EventTracker delegate) {
        this.eventSource = eventSource;
        this.location = location;
        this.delegate = delegate;
    }

    @Override
    public final BaseAdEvent attachPlacement(BaseAdEvent baseAdEvent) {
        return this.delegate.attachPlacement(baseAdEvent);
    }

    @Override
    public final BaseAdEvent attachTimestamp(BaseAdEvent baseAdEvent) {
        return this.delegate.attachTimestamp(baseAdEvent);
    }

    @Override
    public final TrackingConfig decorateAdBase(TrackingConfig trackingConfig) {
        return this.delegate.decorateAdBase(trackingConfig);
    }

    @Override
    public final BaseAdEvent decorateEvent(BaseAdEvent baseAdEvent) {
        return this.delegate.decorateEvent(baseAdEvent);
    }

    @Override
    public final TrackingRequest decorateRequest(TrackingRequest trackingRequest) {
        return this.delegate.decorateRequest(trackingRequest);
    }

    @Override
    public final void dispatchEvent(BaseAdEvent baseAdEvent) {
        this.delegate.dispatchEvent(baseAdEvent);
    }

    @Override
    public final void onError(String message) {
        // Errors become FailureEvents with a FAILURE result; decoration runs before dispatch, so
        // the dispatched event is the decorated one.
        dispatchEvent(decorateEvent(new FailureEvent(NavigationResult.FAILURE, message, this.eventSource, this.location)));
    }

    @Override
    public final void onWarning(String message) {
        // Warnings are reported as SuccessEvents with a SUCCESS result, not as failures.
        dispatchEvent(decorateEvent(new SuccessEvent(NavigationResult.SUCCESS, message, this.eventSource, this.location, 32)));
    }

    @Override
    public final void trackLocation(String type, String location) {
        this.delegate.trackLocation(type, location);
    }
}
