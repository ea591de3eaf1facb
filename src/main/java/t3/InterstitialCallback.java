/*
 * Result callback handed to interstitial shows; onResult ignores the code and only dereferences
 * its controller.
 */
package t3;

public final class InterstitialCallback implements app.ads.AdSchedule {

    public final InterstitialController controller;

    public InterstitialCallback(InterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(int code) {
        this.controller.getClass();
    }

}
