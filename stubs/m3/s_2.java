package m3;

import android.app.Activity;

import app.signals.w0_2;
import consent.ConsentErrorListener;
import consent.FormError;
import consent.FormLoadCallback;
import zf.b_2;

/**
 * Stand-in for the User Messaging Platform's consent information request task (named m3.s_2 in
 * this code): the consent SDK is not here, so the request reports a failure to the error listener.
 */
public final class s_2 implements Runnable {
    public final w0_2 requester;
    public final Activity activity;
    public final b_2 params;
    public final FormLoadCallback listener;
    public final ConsentErrorListener errorListener;

    public s_2(w0_2 requester, Activity activity, b_2 params, FormLoadCallback listener, ConsentErrorListener errorListener) {
        this.requester = requester;
        this.activity = activity;
        this.params = params;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        errorListener.d(new FormError(1, "No consent information."));
    }
}
