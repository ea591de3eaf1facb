package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast.makeText under the name the app's screens call, in its two argument orders: a string
 * resource with the duration last, or a text with the duration first.
 */
public final class Toaster {

    private Toaster() {
    }

    /**
     * Neither overload shows the toast; callers must call show().
     */
    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    /**
     * In this overload the duration comes first, unlike in the resource form.
     */
    public static Toast makeText(int duration, Context context, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }
}
