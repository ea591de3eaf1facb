package le;

/**
 * Stand-in for the User Messaging Platform's consent form builder (named le.d_2 in this code): the
 * component (a) a form is built with.
 */
public final class d_2 {
    public Object a;
}
