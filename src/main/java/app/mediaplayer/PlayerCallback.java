/*
 * Base listener that must handle state changes; the progress and index hooks do nothing, and
 * progress updates are requested unless a subclass overrides that.
 */
package app.mediaplayer;

public abstract class PlayerCallback {

    public abstract void onPlaybackStateChanged(PlaybackState state);

    public void onProgress(long positionMs, long durationMs) {
    }

    public boolean needsProgressUpdates() {
        return true;
    }

    public void onIndexChanged(int index) {
    }
}
