package utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Display helpers shared by the screens: dp to pixel conversion and edge-to-edge windows.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * Pixels of dp on this device's screen, rounded down.
     */
    public static int dpToPx(float dp) {
        // Uses the system density, ignoring the app's configuration. For example, 10 dp at 1.5 is
        // 15 px, and 3 dp at 2.625 gives 7.875, which becomes 7.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    /**
     * Pixels of dp with the density of the context's resources, rounded down.
     */
    public static int dpToPx(Context context, int dp) {
        // Uses the context's own density, so a configuration override on that context applies.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Lets the window draw under the status and navigation bars, which become transparent.
     */
    public static void applyEdgeToEdge(Window window) {
        // From here on, views must apply the system bar insets themselves, or the bars cover their
        // content.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
