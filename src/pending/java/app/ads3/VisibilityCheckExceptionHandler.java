/*
 * Coroutine exception handler for visibility checks; it logs each uncaught throwable it receives
 * as a warning with the throwable's text appended.
 */
package app.ads3;

import be.NativeLogger;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class VisibilityCheckExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public VisibilityCheckExceptionHandler() {
        // Registering under this key is what lets a coroutine context find this element as its
        // exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        NativeLogger.logWarning(TrackerLogTag.tag, "Visibility check ran into a problem: " + th);
    }
}
