package app.ads3;

/**
 * Provides a timestamp.
 */
public interface TimestampProvider {
    /**
     * @return the timestamp.
     */
    long getTimestamp();

}
