/*
 * Static fields read by player setup and set once when the class loads. defaultContentType and
 * seekParameters can be reassigned by any code, and cacheDir stays null until something assigns
 * it.
 */
package app.mediaplayer;

import java.io.File;

import com.google.android.exoplayer2.SeekParameters;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static playback settings shared process-wide: music as the default content type (2) and
 * closest-sync seeking by default. reportingLogger holds the shared player.
 */
public abstract class PlayerDefaults {

    public static final rd.k_2 reportingLogger = new rd.k_2();
    public static int defaultContentType;
    public static SeekParameters seekParameters;
    public static File cacheDir;

    static {
        defaultContentType = 2;

        SeekParameters closestSync = SeekParameters.CLOSEST_SYNC;
        Intrinsics.checkNotNullExpressionValue(closestSync, "CLOSEST_SYNC");
        seekParameters = closestSync;
    }
}
