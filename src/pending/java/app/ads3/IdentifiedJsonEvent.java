/*
 * Base event that adds a set of ids, a JSON payload and a millisecond timestamp on top of
 * BaseEvent's config.
 */
package app.ads3;

import java.util.HashSet;

import org.json.JSONObject;

import settings.Config;

public abstract class IdentifiedJsonEvent extends BaseEvent {

    public final HashSet ids;
    public final JSONObject payload;
    public final long timestampMs;

    public IdentifiedJsonEvent(Config config, HashSet ids, JSONObject payload, long timestampMs) {
        super(config);
        // Copies ids into a new set, so later changes to the caller's set do not reach this event.
        // A null set throws NullPointerException, and payload is kept as passed.
        this.ids = new HashSet<>(ids);
        this.payload = payload;
        this.timestampMs = timestampMs;
    }
}
