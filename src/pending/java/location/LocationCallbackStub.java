/*
 * Abstract base for in-process location callbacks; builds the listener base with null and 0 and
 * exposes 0 flags.
 */
package location;

public abstract class LocationCallbackStub extends binder.ListenerBase implements geo.ILocationCallback {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected LocationCallbackStub() {
        super(null, 0);
    }
}
