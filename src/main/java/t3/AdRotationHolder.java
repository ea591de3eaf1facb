/*
 * Creates one AdRotation per instance and exposes it through a final field.
 */
package t3;

import app.ads.AdConfig;

import u3.AdRotation;

public final class AdRotationHolder {

    public final AdRotation rotation;

    public AdRotationHolder(AdConfig adConfig) {
        this.rotation = new AdRotation();
    }

}
