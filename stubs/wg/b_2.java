package wg;

/**
 * Stand-in for the User Messaging Platform's consent form component (named wg.b_2 in this code):
 * the provider of the form (R), built from the builder's component and the form data.
 */
public final class b_2 {
    public Object R;

    public b_2(Object component, Object formData) {
    }
}
