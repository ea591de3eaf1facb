package app.callbacks;

import l3.AndroidComponent;

/**
 * Adds a completion event to the base listener.
 */
public interface ExtendedCallbackListener extends CallbackListener {
    void onComplete(AndroidComponent androidComponent);
}
