package app.ads3;

/**
 * Stand-in for the Chartboost SDK's start task (named app.ads3.StartTask in this code): keeps the
 * app id, signature and start callback; there is no Chartboost SDK, so running it starts nothing,
 * the SDK stays not started and the callback is not called.
 */
public final class StartTask implements Runnable {
    public final NetworkController controller;
    public final String appId;
    public final String appSignature;
    public final Object callback;

    public StartTask(NetworkController controller, String appId, String appSignature, Object callback) {
        this.controller = controller;
        this.appId = appId;
        this.appSignature = appSignature;
        this.callback = callback;
    }

    @Override
    public final void run() {
    }
}
