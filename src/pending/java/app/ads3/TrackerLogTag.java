package app.ads3;

/**
 * Holds the log tag derived from TrackerManager's simple class name.
 */
public abstract class TrackerLogTag {

    public static final String tag = TrackerManager.class.getSimpleName();
}
