/*
 * Forwards static and instance log calls to Timber. Argument arrays are turned into one
 * space-joined message. Error calls that carry no throwable get a synthesised one named after the
 * calling site. The static methods do the work and the instance methods only forward to them, so
 * FOREST can be passed around as an object.
 */
package androidx.recyclerview.widget;

import timber.log.Timber;

/**
 * Timber's forest under its shortened name (it is no RecyclerView class): every call logs
 * through the trees planted with {@link Timber#plant}. The calls in the app reach it with their
 * messages stripped: the static calls keep only the format arguments, or none at all.
 * {@code o} logs at debug, {@code q} at warn, {@code p} and {@code r} report a caught error at
 * warn and error priority. The instance methods are the same calls under the names that the
 * holders of the forest ({@code logging.ErrorReporter.logger}) are called with.
 */
public class n0_2 {

    /** The one forest; the ErrorReporter holders hand it out. */
    public static final n0_2 FOREST = new n0_2();

    /** Debug message made of the arguments. */
    public static void o(Object... args) {
        Timber.d(text(args));
    }

    /** Warning made of the arguments. */
    public static void q(Object... args) {
        Timber.w(text(args));
    }

    /** A caught error whose throwable the caller did not pass on, reported at warn priority. */
    public static void p() {
        // The Throwable exists only to carry the caller's class and method into the log; its own
        // stack trace starts inside this class.
        Timber.w(new Throwable(where()));
    }

    /** A caught error whose throwable the caller did not pass on, reported at error priority. */
    public static void r() {
        Timber.e(new Throwable(where()));
    }

    /** Instance form of {@link #o(Object...)} with no arguments. */
    public void o() {
        o(new Object[0]);
    }

    /** Instance form of {@link #o(Object...)}. */
    public void logDebug(Object... args) {
        o(args);
    }

    /** Instance form of {@link #o(Object...)} with no arguments. */
    public void debug() {
        o(new Object[0]);
    }

    /** Instance form of {@link #r()}. */
    public void logError() {
        r();
    }

    /** Instance form of {@link #r()}. */
    public void error() {
        r();
    }

    /** The arguments joined by spaces, or null when there are none (Timber then logs nothing). */
    private static String text(Object[] args) {
        // Kotlin callers pass their argument array as one element: its items are the arguments.
        if (args != null && args.length == 1 && args[0] instanceof Object[]) {
            // Unwrapped once only: args {["a", 1]} becomes {"a", 1} and logs "a 1". An array
            // nested one level deeper stays an element.
            args = (Object[]) args[0];
        }
        if (args == null || args.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Object arg : args) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // StringBuilder.append(Object) writes a null argument as "null", so the arguments
            // ("x", null) log "x null".
            sb.append(arg);
        }
        return sb.toString();
    }

    /** The class and method that called into the forest, found on the current stack. */
    private static String where() {
        // The first frames belong to where() and this class. Frames of this class and of the
        // logging. and fr. packages are skipped, so the reported site is the code that logged.
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String cls = element.getClassName();
            if (!cls.equals(n0_2.class.getName()) && !cls.startsWith("logging.") && !cls.startsWith("fr.")) {
                return "error in " + cls + "." + element.getMethodName();
            }
        }
        // Reached only when every frame on the stack belongs to the skipped classes.
        return "error";
    }
}
