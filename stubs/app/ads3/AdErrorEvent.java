// Stands in for the Chartboost SDK class app.ads3.AdErrorEvent, whose copy stays pending under src/pending/java/app/ads3/AdErrorEvent.java.
package app.ads3;

/**
 * An error event for the SDK's tracker: code, message, ad type, location and the defaults mask.
 */
public final class AdErrorEvent {
    public final ErrorCode code;
    public final String message;
    public final String adType;
    public final String location;
    public final int defaultsMask;

    public AdErrorEvent(ErrorCode code, String message, String adType, String location, int defaultsMask) {
        this.code = code;
        this.message = message;
        this.adType = adType;
        this.location = location;
        this.defaultsMask = defaultsMask;
    }
}
