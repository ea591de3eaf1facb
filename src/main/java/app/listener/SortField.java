package app.listener;

/**
 * The field a song list is sorted by; the sort sheets map their radio titles to these.
 */
public enum SortField {
    /**
     * Adding a value needs a matching radio title in each sort sheet.
     */
    NAME,
    CREATED,
    MODIFIED,
    SIZE,
    TRACK_NUMBER
}
