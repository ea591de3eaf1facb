// Stands in for the Chartboost SDK class app.tracking.BaseEventTracker (a privacy standard with its consent, in the adapter's use), whose copy stays pending under src/pending/java/app/tracking/BaseEventTracker.java.
package app.tracking;

/**
 * A privacy standard: its name and the consent given under it.
 */
public abstract class BaseEventTracker {
    public String name = "";
    public Object value = "";

    public final Object getConsent() {
        return value;
    }
}
