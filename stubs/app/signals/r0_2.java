package app.signals;

import consent.FormError;

/**
 * Stand-in for the User Messaging Platform's internal error (named app.signals.r0_2 in this code):
 * a code and message, turned into a FormError by a.
 */
public final class r0_2 {
    public final int code;
    public final String message;

    public r0_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final FormError a() {
        return new FormError(code, message);
    }
}
