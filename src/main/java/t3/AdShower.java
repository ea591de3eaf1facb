/*
 * Makes a one-shot attempt to show a slot chosen from its own rotation, with no result listener or
 * extra arguments.
 */
package t3;

import app.ads.AdConfig;
import app.ads.AdSlot;

import u3.AdRotation;

public final class AdShower {

    public final AdConfig adConfig;
    public final AdRotation rotation;

    public AdShower(AdConfig adConfig) {
        this.adConfig = adConfig;
        this.rotation = new AdRotation();
    }

    public boolean tryShow(Object view) {
        AdConfig adConfig = this.adConfig;
        if (!adConfig.isAvailable()) {
            return false;
        }
        // The result stays false unless a slot was selected and show returned; any Throwable from
        // selecting or showing is swallowed and also yields false.
        boolean result = false;
        try {
            AdRotation rotation = this.rotation;
            AdSlot selectedAd = rotation.selectSlot(adConfig);
            if (selectedAd != null) {
                selectedAd.show(view, null, null);
                result = true;
            }
        } catch (Throwable ignore) {
        }
        return result;
    }

}
