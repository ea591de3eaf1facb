package jc;

/**
 * Stand-in for the Google Mobile Ads SDK's LoadAdError (named jc.LoadAdError in this code): the
 * error code (b) and message (c) a failed load reports.
 */
public final class LoadAdError {
    /** The code the SDK gives when no ad could be served. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int b;
    public final Object c;

    public LoadAdError(int code, String message) {
        this.b = code;
        this.c = message;
    }

    /** The error the stand-ins report for every load: there is no ad SDK, so no ad is served. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + b + ", \"Message\": \"" + c + "\" }";
    }
}
