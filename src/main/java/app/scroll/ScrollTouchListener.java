package app.scroll;

/**
 * Watches the touches a scrolling view receives (see touch.TouchHandler).
 */
public interface ScrollTouchListener {
}
