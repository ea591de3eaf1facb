package com.google.android.gms.cast.framework;

import java.io.IOException;

/**
 * Stand-in for Google Cast's CastSession (com.google.android.gms.cast.framework.CastSession),
 * the receiver's volume only. Without a connected receiver the volume reads 0.0 and setting it
 * sends nothing; a volume that is not finite is refused as by the real session.
 */
public class CastSession {

    private double volume;
    private boolean connected;

    public double getVolume() {
        return connected ? volume : 0.0;
    }

    public void setVolume(double volume) throws IOException {
        if (Double.isInfinite(volume) || Double.isNaN(volume)) {
            throw new IllegalArgumentException("Volume cannot be " + volume);
        }
        if (connected) {
            this.volume = volume;
        }
    }
}
