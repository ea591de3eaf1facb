/*
 * Adds a sixth callback, taking an AndroidComponent, to the base listener contract.
 */
package app.callbacks;

import app.events.AndroidComponent;

public interface ExtendedCallbackListener extends CallbackListener {
    void onComplete(AndroidComponent androidComponent);
}
