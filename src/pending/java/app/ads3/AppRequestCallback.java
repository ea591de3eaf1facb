/*
 * Bridges a string result callback to the renderer. When a result arrives, the stored AppRequest
 * goes to PlaybackViewModel.handleAppRequest, and the string itself is only checked for null.
 */
package app.ads3;

import kotlin.jvm.internal.Intrinsics;

public final class AppRequestCallback {

    public final PlaybackViewModel renderer;

    public final AppRequest appRequest;

    public AppRequestCallback(PlaybackViewModel renderer, AppRequest appRequest) {
        this.renderer = renderer;
        this.appRequest = appRequest;
    }

    public final void onResult(String it) {
        PlaybackViewModel renderer = this.renderer;
        Intrinsics.checkNotNullParameter(renderer, "this$0");
        AppRequest location = this.appRequest;
        Intrinsics.checkNotNullParameter(location, "$appRequest");
        // A null result throws here, before the renderer is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        renderer.handleAppRequest(location);
    }
}
