package app.ads3;

/**
 * A callback passed a boolean.
 */
public interface BooleanCallback {
    /**
     * Takes the boolean as its single argument.
     */
    void onResult(boolean z);
}
