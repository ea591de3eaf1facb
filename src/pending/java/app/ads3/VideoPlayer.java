/*
 * Contract for driving a video player through preparing, playing, pausing, stopping and release,
 * plus volume, size and a listener.
 */
package app.ads3;

public interface VideoPlayer {
    float getVolume();

    boolean isPlaying();

    void pause();

    void play();

    void prepare();

    void release();

    void setListener(VideoAsset videoAsset);

    void setSize(int width, int height);

    void stop();
}
