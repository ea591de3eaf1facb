/*
 * Ad display states an ad moves through, plus NONE for no state.
 */
package app.ads3;

public enum AdDisplayState {
    LOADING,
    LOADED,
    DISPLAYED,
    CACHED,
    DISMISSING,
    NONE
}
