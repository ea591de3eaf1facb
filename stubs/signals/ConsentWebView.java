package signals;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for the User Messaging Platform's consent form web view (named signals.ConsentWebView in
 * this code): an empty view with its client and handler; events sent to the page go nowhere.
 */
public final class ConsentWebView extends FrameLayout {
    public FormClient client;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ConsentWebView(Context context) {
        super(context);
    }

    public final void dispatchEvent(String event, String args) {
    }
}
