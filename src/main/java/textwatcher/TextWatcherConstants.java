package textwatcher;

/**
 * Constants of the text watcher binding adapter.
 */
public final class TextWatcherConstants {

    /**
     * No before, on or after text callback besides the attribute listener.
     */
    public static final int DEFAULT = 0;

    /**
     * Holds only constants, so it is never instantiated.
     */
    private TextWatcherConstants() {
    }
}
