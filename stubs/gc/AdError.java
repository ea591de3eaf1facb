package gc;

/**
 * Stand-in for the Google Mobile Ads SDK's AdError (named gc.AdError in this code): the error code
 * (b) and message (c).
 */
public class AdError {
    public final int b;
    public final String c;

    public AdError(int code, String message) {
        this.b = code;
        this.c = message;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + b + ", \"Message\": \"" + c + "\" }";
    }
}
