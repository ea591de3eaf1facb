package g0;

/**
 * Stand-in for the User Messaging Platform's ConsentDebugSettings (named g0.j_2 in this code): the
 * debug geography and the test device ids.
 */
public final class j_2 {
    public final int geography;
    public final Object testDeviceIds;

    public j_2(int geography, Object testDeviceIds) {
        this.geography = geography;
        this.testDeviceIds = testDeviceIds;
    }
}
