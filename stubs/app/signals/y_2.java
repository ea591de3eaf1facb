package app.signals;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the User Messaging Platform's thread helper (named app.signals.y_2 in this code):
 * the main thread's handler.
 */
public final class y_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    private y_2() {
    }
}
