/*
 * Stand-in for where the device keeps an app's external cache folder: Android/data/<package>/cache
 * under the storage root (the host's own shadow puts it at <package>-cache in the root). The app
 * takes the storage root as the part of that path before "/Android" (the folders the library
 * watches, the no-space message). Robolectric uses it in place of its own shadow of Environment,
 * which it extends for everything else (robolectric.properties names it).
 */
package standins;

import android.os.Environment;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowEnvironment;

@Implements(Environment.class)
public class ShadowDeviceEnvironment extends ShadowEnvironment {

    @Implementation
    protected static File[] buildExternalStorageAppCacheDirs(String packageName) {
        // For package com.example this is <root>/Android/data/com.example/cache, so the app's cut
        // at "/Android" gives back the storage root.
        File cache = new File(getExternalStorageDirectory(), "Android/data/" + packageName + "/cache");
        // The folder is made so that callers can write into it at once; a folder that already
        // exists is left as it is.
        cache.mkdirs();
        return new File[] {cache};
    }

    @Resetter
    public static void reset() {
        // This clears the state that the parent shadow keeps, so one test's storage root does not
        // reach the next test.
        ShadowEnvironment.reset();
    }
}
