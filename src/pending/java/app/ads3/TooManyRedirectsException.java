/*
 * Singleton RequestError for too many redirects, with a fixed message and null payload.
 */
package app.ads3;

public final class TooManyRedirectsException extends RequestError {
    public static final TooManyRedirectsException INSTANCE = new TooManyRedirectsException();

    public TooManyRedirectsException() {
        super("Too many redirects", (Object) null);
    }
}
