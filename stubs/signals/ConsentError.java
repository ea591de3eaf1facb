package signals;

import consent.FormError;

/**
 * Stand-in for the User Messaging Platform's internal error (named signals.ConsentError in this
 * code): a code and message, turned into a FormError by toError.
 */
public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final FormError toError() {
        return new FormError(code, message);
    }
}
