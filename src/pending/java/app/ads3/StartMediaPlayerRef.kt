/*
 * Adapts a MediaPlayerController to a no-argument function, so that each invoke calls its
 * startMediaPlayer.
 */
package app.ads3

/**
 * [MediaPlayerController.startMediaPlayer] için fonksiyon referansı
 */
class StartMediaPlayerRef(
    private val receiver: MediaPlayerController
) : () -> Unit {

    override fun invoke() {
        receiver.startMediaPlayer()
    }
}
