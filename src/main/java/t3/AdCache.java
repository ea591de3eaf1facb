/*
 * Pairs a given ad configuration with a fresh, per-instance AdRotation, both kept in final fields.
 */
package t3;

import app.ads.AdConfig;

import u3.AdRotation;

public final class AdCache {

    public final AdConfig adConfig;
    public final AdRotation rotation;

    public AdCache(AdConfig adConfig) {
        this.adConfig = adConfig;
        this.rotation = new AdRotation();
    }

}
