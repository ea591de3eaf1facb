package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks under the names this package's callers use, each passing straight to
 * {@link Intrinsics}: checkParameter is the parameter check, checkValue the expression check and
 * checkNonNull the plain check.
 */
public final class NullChecks {

    /**
     * Each check throws on null and returns normally otherwise. This one's exception names
     * paramName.
     */
    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * The expression text goes into the exception message.
     */
    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNonNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
