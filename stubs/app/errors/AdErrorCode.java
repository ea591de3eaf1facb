package app.errors;

/**
 * Stand-in for the Chartboost SDK's cache error codes (named app.errors.AdErrorCode in this code),
 * only the two the stand-ins report: the SDK never starts, so a load before start fails with
 * SESSION_NOT_STARTED, and no ad is ever found. The numbers are this stand-in's own.
 */
public enum AdErrorCode {
    NO_AD_FOUND(6),
    SESSION_NOT_STARTED(7);

    public final int code;

    AdErrorCode(int code) {
        this.code = code;
    }
}
