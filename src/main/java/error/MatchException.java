package error;

/**
 * Thrown into a batch auto-tag progress when the online search found no match for a song.
 */
public class MatchException extends Exception {

    /**
     * A checked exception, so callers must catch or declare it.
     */
    public MatchException(String message) {
        super(message);
    }
}
