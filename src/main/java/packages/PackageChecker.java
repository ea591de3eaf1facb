package packages;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Tells whether a promotion is excluded on this device: it is when one of its excluded packages
 * is installed.
 */
public final class PackageChecker {

    private PackageChecker() {
    }

    public static boolean isExcluded(Context context, List<String> packageNames) {
        // No list means no exclusions; an empty list gives false as well.
        if (packageNames == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : packageNames) {
            try {
                // Flag 0 asks for no extra data; only whether the lookup throws matters.
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // Not installed: look at the next one.
            }
        }
        return false;
    }
}
