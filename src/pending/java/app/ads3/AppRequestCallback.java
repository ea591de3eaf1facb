package app.ads3;

public final class AppRequestCallback {

    public final PlaybackViewModel renderer;

    public final AppRequest appRequest;

    public AppRequestCallback(PlaybackViewModel renderer, AppRequest appRequest) {
        this.renderer = renderer;
        this.appRequest = appRequest;
    }

    /**
     * The string result is only null-checked; the request that reaches the renderer is the one
     * captured at construction.
     */
    public final void onResult(String it) {
        PlaybackViewModel renderer = this.renderer;
        vf.m_2.m(renderer, "this$0");
        AppRequest location = this.appRequest;
        vf.m_2.m(location, "$appRequest");
        vf.m_2.m(it, "it");
        // Hands the captured request back to the renderer regardless of what the result string
        // says.
        renderer.handleAppRequest(location);
    }
}
