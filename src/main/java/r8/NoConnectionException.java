package r8;

/**
 * Thrown into a network use case when the device has no connection; its callback turns it into a
 * connection-error message.
 */
public class NoConnectionException extends Exception {
}
