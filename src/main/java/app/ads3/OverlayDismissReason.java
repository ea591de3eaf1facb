/*
 * The four reasons an overlay can be reported as dismissed.
 */
package app.ads3;

public enum OverlayDismissReason {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
