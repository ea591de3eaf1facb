package errors;

/**
 * Data the app keeps could not be loaded (the cached app config when there is none); code tells
 * the kind of data.
 */
public final class DataLoadException extends RuntimeException {
    /**
     * Which kind of data failed to load, read back from the caught exception.
     */
    public final int code;

    public DataLoadException(String message, int code) {
        super(message);
        this.code = code;
    }
}
