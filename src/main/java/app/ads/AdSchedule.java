package app.ads;

/**
 * Told how showing one ad slot went: -1 when the slot could not show and the next one may be
 * tried, another code when the show ended.
 */
public interface AdSchedule {
    /**
     * -1 is the only code that lets the next slot be tried.
     */
    void onResult(int code);
}
