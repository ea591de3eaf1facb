package android.support.v4.media;

/**
 * Code the build shortener moved out of many methods into one class under a media-library name
 * (none of it is androidx.media): string joins, and the cast of a value to a class that has no
 * instances, which only a null passes.
 */
public final class d_2 {

    private d_2() {
    }

    /** The cast of the value to a class with no instances: any value but null fails. */
    public static void r(Object value) {
        // Null passes, because a Java cast of null succeeds for any type.
        if (value != null) {
            throw new ClassCastException(value.getClass().getName() + " cannot be cast to a class that has no instances");
        }
    }

    /** The same cast as {@link #r(Object)}, at other call sites. */
    public static void u(Object value) {
        // u and r behave identically.
        r(value);
    }

    /** {@code a + b}. */
    public static String l(String a, String b) {
        return a + b;
    }

    /** {@code a + b + c}. */
    public static String m(String a, String b, String c) {
        return a + b + c;
    }

    /** {@code a + b + c + d}. */
    public static String j(String a, int b, String c, int d) {
        // The int operands are appended as decimal text: ("w=", 3, ", h=", 4) gives "w=3, h=4".
        return a + b + c + d;
    }

    /** The builder with the value and the suffix appended, as a string. */
    public static String n(StringBuilder sb, long value, String suffix) {
        // The caller's builder is appended to, not copied. A second call on the same builder
        // appends again.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** The builder with the three strings appended, as a string. */
    public static String o(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }
}
