package app.sdk;

/**
 * Stand-in for the Chartboost SDK's start state (named app.sdk.SdkStatus in this code): there is no
 * Chartboost SDK, so it never starts, and every load before start reports SESSION_NOT_STARTED.
 */
public final class SdkStatus {
    private SdkStatus() {
    }

    public static boolean isInitialized() {
        return false;
    }
}
