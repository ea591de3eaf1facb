/*
 * Base for trackers that forward every EventTracker call to a delegate taken from GsonHolder at
 * construction, after a non-null check on each argument. Subclasses supply create, and the name
 * and value fields start as empty strings. reportError builds a creation-error event from a
 * message and passes it through enrich, discarding the result. It then throws and catches an
 * exception, whose only effect is a printed stack trace.
 */
package app.tracking;

import app.ads3.AdErrorEvent;
import app.ads3.BaseAdEvent;
import app.ads3.ErrorCode;
import app.ads3.EventTracker;
import app.ads3.GsonHolder;
import app.ads3.TrackingConfig;
import app.ads3.TrackingPayload;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseEventTracker implements EventTracker {
    public final EventTracker tracker;
    public String name;
    public Object value;

    public BaseEventTracker() {
        // The delegate is fetched once here, so later changes to what GsonHolder returns do not
        // reach an existing instance.
        EventTracker eventTracker = GsonHolder.getEventTracker();
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        this.tracker = eventTracker;
        this.name = "";
        this.value = "";
    }

    public abstract Object create();

    public final void reportError(String str) {
        try {
            // A null message is recorded as "no message"; the remaining arguments go to
            // AdErrorEvent as given.
            BaseAdEvent adErrorEvent = new AdErrorEvent(ErrorCode.CREATION_ERROR, str != null ? str : "no message", "", "", 48);
            enrich(adErrorEvent);
            // The catch just below takes this exception, so reportError never propagates it; an
            // exception thrown by enrich is caught and printed the same way.
            throw new Exception(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final BaseAdEvent enrich(BaseAdEvent eventLog) {
        Intrinsics.checkNotNullParameter(eventLog, "<this>");
        return this.tracker.enrich(eventLog);
    }

    @Override
    public final TrackingConfig scrub(TrackingConfig config) {
        Intrinsics.checkNotNullParameter(config, "<this>");
        return this.tracker.scrub(config);
    }

    @Override
    public final BaseAdEvent redact(BaseAdEvent adEvent) {
        Intrinsics.checkNotNullParameter(adEvent, "<this>");
        return this.tracker.redact(adEvent);
    }

    @Override
    public final BaseAdEvent sanitize(BaseAdEvent event) {
        Intrinsics.checkNotNullParameter(event, "<this>");
        return this.tracker.sanitize(event);
    }

    @Override
    public final void setContext(String type, String location) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(location, "location");
        this.tracker.setContext(type, location);
    }

    @Override
    public final TrackingPayload process(TrackingPayload payload) {
        Intrinsics.checkNotNullParameter(payload, "<this>");
        return this.tracker.process(payload);
    }

    @Override
    public final void track(BaseAdEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.tracker.track(event);
    }
}
