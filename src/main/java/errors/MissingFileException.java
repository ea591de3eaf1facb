package errors;

import java.io.IOException;

/**
 * The audio file to read does not exist (or cannot be opened at its path).
 */
public class MissingFileException extends IOException {
    /**
     * Keeps the underlying open failure as the cause, so its stack trace survives.
     */
    public MissingFileException(String message, Throwable cause) {
        super(message, cause);
    }
}
