/*
 * Builds an error event from a value provider and a message. It forwards adType, location and
 * track options to BaseAdEvent along with fixed extra arguments. A bit mask chooses default values
 * for any of those the caller leaves out.
 */
package app.ads3;

import kotlin.jvm.internal.Intrinsics;

public final class AdErrorEvent extends BaseAdEvent {
    public AdErrorEvent(ValueProvider valueProvider, String message, String adType, String location, int defaultsMask) {
        // Bit 4 replaces adType with an empty string, and bit 8 does the same for location. Bit 32
        // supplies a fresh TrackAdOptions; without bit 32, null is passed through.
        this(valueProvider, message, (defaultsMask & 4) != 0 ? "" : adType, (defaultsMask & 8) != 0 ? "" : location, (defaultsMask & 32) != 0 ? new TrackAdOptions(null, 255) : null);
    }

    public static final AdErrorEvent of(ValueProviderImpl valueProvider, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Mask 60 is 32 + 16 + 8 + 4, so it sets bits 4, 8 and 32. The null adType and location
        // therefore become empty strings, and trackAd gets a default.
        return new AdErrorEvent(valueProvider, message, null, null, 60);
    }

    public AdErrorEvent(ValueProvider valueProvider, String message, String adType, String location, TrackAdOptions trackAd) {
        super(valueProvider, message, adType, location, 2, trackAd, 2, 1920);
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(adType, "adType");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(trackAd, "trackAd");
    }
}
