package adsdk;

/**
 * Stand-in for the Google Mobile Ads SDK's LoadAdError (named adsdk.LoadFailure in the banner
 * code): the error code and message of a failed load.
 */
public final class LoadFailure {
    public final int code;
    public final Object message;

    public LoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\" }";
    }
}
