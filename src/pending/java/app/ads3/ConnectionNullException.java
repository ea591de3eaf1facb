/*
 * Singleton RequestError for a null connection, with a fixed message and null payload.
 */
package app.ads3;

public final class ConnectionNullException extends RequestError {
    public static final ConnectionNullException INSTANCE = new ConnectionNullException();

    public ConnectionNullException() {
        super("Returned connection is null", (Object) null);
    }
}
