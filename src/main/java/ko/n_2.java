package ko;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Short names of Kotlin's list helpers in {@link CollectionsKt}: n0 is firstOrNull, m0 first, D0
 * toMutableList and r0 joinToString.
 */
public final class n_2 {

    public static Object n0(List list) {
        // Returns null for an empty list, unlike m0.
        return CollectionsKt.firstOrNull(list);
    }

    public static Object m0(List list) {
        // Throws NoSuchElementException on an empty list.
        return CollectionsKt.first(list);
    }

    /** A new mutable copy of the collection; Kotlin builds it as an ArrayList. */
    public static ArrayList D0(Collection collection) {
        return (ArrayList) CollectionsKt.toMutableList(collection);
    }

    /**
     * joinToString; each set bit of defaults leaves one argument at Kotlin's default: 1 the
     * separator ", ", 2 the prefix, 4 the postfix, 32 the transform.
     */
    public static String r0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        // -1 and "..." are joinToString's own defaults, meaning no limit. For example, defaults 3
        // gives the separator ", " and no prefix.
        return CollectionsKt.joinToString(iterable,
                (defaults & 1) != 0 ? ", " : separator,
                (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix,
                -1, "...",
                (defaults & 32) != 0 ? null : transform);
    }
}
