/*
 * Wraps another EventTracker and forwards each of its seven calls unchanged, after rejecting null
 * arguments with Kotlin's runtime checks. The enrich methods return whatever the delegate returns.
 * The binding given to the constructor is only stored and no method here uses it.
 */
package app.ads3;

import databinding.ArtistListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingEventTracker implements EventTracker
{
    /**
     * Not checked for null, unlike the delegate, so it may hold null.
     */
    public final ArtistListBinding store;
    public final EventTracker delegate;
    
    public DelegatingEventTracker(final ArtistListBinding store, final EventTracker eventTracker) {
        super();
        this.store = store;
        // The store is assigned before this check, but a null tracker still makes construction
        // throw, so no instance ever has a null delegate.
        Intrinsics.checkNotNullParameter((Object)eventTracker, "eventTracker");
        this.delegate = eventTracker;
    }
    
    @Override
    public final BaseAdEvent enrichEvent(final BaseAdEvent baseAdEvent) {
        // The "<this>" label only names the argument in the exception message; a null event fails
        // here before the delegate sees it.
        Intrinsics.checkNotNullParameter((Object)baseAdEvent, "<this>");
        return this.delegate.enrichEvent(baseAdEvent);
    }
    
    @Override
    public final TrackingConfig enrichRequest(final TrackingConfig trackingConfig) {
        Intrinsics.checkNotNullParameter((Object)trackingConfig, "<this>");
        return this.delegate.enrichRequest(trackingConfig);
    }
    
    @Override
    public final BaseAdEvent enrichClick(final BaseAdEvent baseAdEvent) {
        Intrinsics.checkNotNullParameter((Object)baseAdEvent, "<this>");
        return this.delegate.enrichClick(baseAdEvent);
    }
    
    @Override
    public final BaseAdEvent enrichImpression(final BaseAdEvent baseAdEvent) {
        Intrinsics.checkNotNullParameter((Object)baseAdEvent, "<this>");
        return this.delegate.enrichImpression(baseAdEvent);
    }
    
    @Override
    public final void trackImpressionType(final String type, final String location) {
        // Type is checked first, so a null type is reported even when location is null too.
        Intrinsics.checkNotNullParameter((Object)type, "type");
        Intrinsics.checkNotNullParameter((Object)location, "location");
        this.delegate.trackImpressionType(type, location);
    }
    
    @Override
    public final AdResponse enrichResponse(final AdResponse adResponse) {
        Intrinsics.checkNotNullParameter((Object)adResponse, "<this>");
        return this.delegate.enrichResponse(adResponse);
    }
    
    @Override
    public final void trackEvent(final BaseAdEvent baseAdEvent) {
        Intrinsics.checkNotNullParameter((Object)baseAdEvent, "event");
        this.delegate.trackEvent(baseAdEvent);
    }
}
