package vf;

import kotlin.jvm.internal.Intrinsics;

/**
 * Short names of Kotlin's null and equality checks, each passing straight to
 * {@link Intrinsics}.
 */
public final class m_2 {

    /** checkNotNullParameter. */
    public static void m(Object value, String paramName) {
        // Throws if value is null, naming paramName in the message.
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNullParameter, as a lambda checks its parameter. */
    public static void o(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue. */
    public static void l(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkExpressionValueIsNotNull, the older form of {@link #l}. */
    public static void h(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** checkNotNull. */
    public static void j(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** areEqual. */
    public static boolean c(Object first, Object second) {
        // Null-safe: two nulls are equal.
        return Intrinsics.areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void Q(String propertyName) {
        // Always throws; this call never returns normally.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** throwNpe. */
    public static void O() {
        // Always throws a NullPointerException.
        Intrinsics.throwNpe();
    }
}
