/*
 * Abstract base for in-process device-orientation listeners; it builds the listener base with null
 * and 0 and exposes 0 flags.
 */
package location;

public abstract class DeviceOrientationListenerStub extends binder.ListenerBase implements geo.IDeviceOrientationListener {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected DeviceOrientationListenerStub() {
        super(null, 0);
    }
}
