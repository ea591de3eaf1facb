package app.events;

/**
 * Stand-in for an event of the Chartboost SDK (named app.events.AdEvent in this code): the ad id
 * (absent here) and the ad it is about. There is no Chartboost SDK, so no ad ever sends one.
 */
public final class AdEvent {
    public final String adId;
    public final Object ad;

    public AdEvent(String adId, Object ad) {
        this.adId = adId;
        this.ad = ad;
    }
}
