/*
 * Builds a VideoProgressController from the optional surface config and the timestamp provider.
 */
package app.ads3

object VideoProgressControllerFactory : Function3<SurfaceConfig?, TimestampProvider, UiPoster, VideoProgressController> {
    override fun invoke(p1: SurfaceConfig?, p2: TimestampProvider, p3: UiPoster): VideoProgressController {
        return VideoProgressController(p1, p2)
    }
}
