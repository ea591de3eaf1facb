package app.ads3;

/**
 * Stand-in for the Chartboost SDK's ad state manager (named app.ads3.PlayerSettings in this code,
 * what AdStateListener.getManager gives): only its event tracker, which is absent here, so no
 * privacy consent is stored or reported.
 */
public final class PlayerSettings {
    public final DelegatingEventTracker eventTracker;

    public PlayerSettings(DelegatingEventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }
}
