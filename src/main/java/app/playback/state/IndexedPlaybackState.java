/*
 * Base playback state plus an index fixed when the object is built.
 */
package app.playback.state;

public final class IndexedPlaybackState extends BasePlaybackState {

    public final int index;

    public IndexedPlaybackState(int index) {
        this.index = index;
    }

}
