package app.mediaplayer;

/**
 * Playback state reported to PlayerCallback listeners. Callers branch on the ordinal (3 takes the
 * locks, 3 and 4 show the duration), so the order is part of the contract.
 */
public enum PlaybackState {
    /**
     * Don't reorder or insert values: callers depend on PLAYING being 3 and PAUSED 4.
     */
    UNKNOWN,
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED,
    ENDED
}
