package zf;

/**
 * Stand-in for the User Messaging Platform's ConsentRequestParameters and its builder (named
 * zf.b_2 in this code): the under-age tag (a) and the debug settings (c).
 */
public final class b_2 {
    public boolean a;
    public g0.j_2 c;

    public b_2() {
    }

    public b_2(b_2 builder) {
        this.a = builder.a;
        this.c = builder.c;
    }
}
