package app.ads3;

/**
 * The Chartboost SDK's ad state; the Chartboost adapter reads the event tracker of its manager.
 */
public interface AdStateListener {
    PlayerSettings getManager();
}
