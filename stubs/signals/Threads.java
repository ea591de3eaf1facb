package signals;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the User Messaging Platform's thread helper (named signals.Threads in this code): the
 * main thread's handler.
 */
public final class Threads {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Threads() {
    }
}
