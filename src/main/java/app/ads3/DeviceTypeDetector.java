/*
 * Classifies the running device as "chromebook", "watch", "tv", "tablet" or "phone" from system
 * features, Build fields and the current Configuration. The checks run in that order and the first
 * match wins, so a Chromebook that also reports a television feature is still "chromebook". Any
 * null along the resources, configuration or package manager chain falls back to "phone".
 */
package app.ads3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceTypeDetector {
    public final Context context;

    public DeviceTypeDetector(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public String getDeviceType() {
        Resources resources;
        Configuration configuration;

        Context context = this.context;
        if (context != null && (resources = context.getResources()) != null && (configuration = resources.getConfiguration()) != null) {
            // Masking with 15 keeps the low four bits of each field, which hold the UI mode type
            // and the screen size class compared against below.
            int uiMode = configuration.uiMode & 15;
            int screenLayout = configuration.screenLayout & 15;
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Manufacturer "Amazon" counts as a tablet whatever the screen size, so such a
                // device without watch or television signals returns "tablet".
                return packageManager.hasSystemFeature("org.chromium.arc.device_management") ||
                        Build.BRAND != null && Build.BRAND.equals("chromium") && Build.MANUFACTURER.equals("chromium") ||
                        Build.DEVICE != null && Build.DEVICE.matches(".+_cheets")
                        ? "chromebook"
                        : packageManager.hasSystemFeature("android.hardware.type.watch") || uiMode == Configuration.UI_MODE_TYPE_WATCH
                        ? "watch"
                        : packageManager.hasSystemFeature("android.hardware.type.television") || uiMode == Configuration.UI_MODE_TYPE_TELEVISION
                        ? "tv"
                        : Build.MANUFACTURER != null && Build.MANUFACTURER.equalsIgnoreCase("Amazon") || screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE
                        ? "tablet"
                        : "phone";
            }
        }
        return "phone";
    }
}
