/*
 * A checked exception carrying an ErrorMessage, declared by CastContextCallable.call.
 */
package cast.framework;

import errors.ErrorMessage;

public final class CastSessionException extends Exception {
    public CastSessionException(ErrorMessage message) {
        super(message);
    }
}
