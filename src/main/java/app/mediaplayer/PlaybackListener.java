package app.mediaplayer;

/**
 * The player manager as the views, the service and the progress timer hold it; they cast it to
 * PlaybackController for every call.
 */
public interface PlaybackListener {
}
