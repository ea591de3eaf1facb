package adutil;

import content.SharedState;

/**
 * Stand-in for the Google Mobile Ads SDK's client singleton holder (named adutil.AdUtils in this
 * code): its shared state.
 */
public final class AdUtils {
    public static final SharedState sharedState = new SharedState();

    private AdUtils() {
    }
}
