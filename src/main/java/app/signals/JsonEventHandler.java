/*
 * Declares a handler for named JSON events, plus an executor accessor.
 */
package app.signals;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface JsonEventHandler {
    Executor getExecutor();
    boolean handle(String eventName, JSONObject eventData);
}
