package app.mediaplayer;

/**
 * Repeat mode of the queue; declared ALL, ONE, OFF, the order setCurrentPlayer maps from.
 */
public enum RepeatMode {
    /**
     * Reordering or adding values changes what setCurrentPlayer maps to.
     */
    ALL,
    ONE,
    OFF
}
