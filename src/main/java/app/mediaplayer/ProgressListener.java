package app.mediaplayer;

/**
 * Receives the position and duration on every progress tick.
 */
public interface ProgressListener {

    /**
     * Called on every tick, so keep the work done here short.
     */
    void onProgressUpdated(long position, long duration);
}
