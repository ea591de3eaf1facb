package app.signals;

/**
 * Stand-in for the User Messaging Platform's internal provider (named app.signals.o0_2 in this
 * code): gives the value it holds (zza), or null when it holds none.
 */
public final class o0_2 {
    public final Object value;

    public o0_2(Object value) {
        this.value = value;
    }

    public final Object zza() {
        return value;
    }
}
