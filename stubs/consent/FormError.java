package consent;

/**
 * Stand-in for the User Messaging Platform's FormError (the consent SDK's error): an error code and
 * message.
 */
public final class FormError {
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
