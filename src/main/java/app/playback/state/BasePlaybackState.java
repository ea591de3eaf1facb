/*
 * Base state with a version that starts at 1 and an enabled flag that starts false.
 */
package app.playback.state;

public abstract class BasePlaybackState {

    public int version = 1;
    public boolean enabled = false;

}
