package ae;

/**
 * Stand-in for Google Play services' ObjectWrapper (named ae.b_2 in this code): wraps an object to
 * hand it to a remote call.
 */
public final class b_2 {
    public final Object a;

    public b_2(Object object) {
        this.a = object;
    }
}
