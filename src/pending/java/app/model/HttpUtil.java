/*
 * Combines an integer-tagged action object with static helpers for index checks, array growth,
 * header parsing and integer reading. Instances carry actionType, which is set directly, passed
 * through normalizeType, or fixed at 17. ActionType4Holder, ActionType5Holder, ActionType9Holder
 * and NoOpActionHolder build shared instances with codes 4, 5, 9 and 0. As a function, c maps an
 * Integer to an ActionKind, and as an Action, run does nothing, so toString is the only member
 * that reads actionType. The static helpers keep no state and report bad input by throwing.
 */
package app.model;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HttpUtil implements ci.h0_2, Action {
    /**
     * Shared by all instances; null until loadProbes first runs, then holds the array iq.f_2.a
     * returned.
     */
    public static transient boolean[] probes;
    public int actionType;

    /**
     * Sets actionType to 17 directly, without normalizeType, then marks flag 0 in probes.
     */
    public HttpUtil() {
        actionType = 17;
        boolean[] g = loadProbes();
        g[0] = true;
    }

    // Lazily loads the coverage probe flags of this class.
    public static boolean[] loadProbes() {
        boolean[] loaded = probes;
        if (loaded == null) {
            loaded = iq.f_2.a("it/sephiroth/android/library/belrovan/UILongPressGestureRecognizer$Companion",
                    -3263452859942749441L, 2);
            probes = loaded;
        }
        return loaded;
    }

    /**
     * A non-Integer argument throws ClassCastException, and null fails on unboxing; a number that
     * forNumber doesn't know yields UNRECOGNIZED rather than null.
     */
    @Override
    public final Object c(Object obj) {
        Object obj2;
        int number = ((Integer) obj).intValue();
        ActionKind kind = ActionKind.forNumber(number);
        if (kind == null) {
            obj2 = ActionKind.UNRECOGNIZED;
        } else {
            obj2 = kind;
        }
        return obj2;
    }

    /**
     * Valid indexes run from 0 to size − 1: index 2 with size 3 passes, index 3 throws.
     */
    public static void checkElementIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException(android.support.v4.media.d_2.j("index: ", i, ", size: ", i2));
        }
    }

    /**
     * Also accepts index == size, the slot just past the end: index 3 with size 3 passes, 4
     * throws.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(android.support.v4.media.d_2.j("index: ", i, ", size: ", i2));
        }
    }

    /**
     * Bounds are checked before order, so (−1, −2, 5) gets IndexOutOfBoundsException while (3, 2,
     * 5) gets IllegalArgumentException; equal indexes form an empty range and pass.
     */
    public static void checkRangeIndexes(int i, int i2, int i3) {
        if (i < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException("fromIndex: " + i + ", toIndex: " + i2 + ", size: " + i3);
        } else if (i > i2) {
            throw new IllegalArgumentException(android.support.v4.media.d_2.j("fromIndex: ", i, " > toIndex: ", i2));
        }
    }

    /**
     * Kotlin's parameter check throws on a null url before anything is derived from url.i.
     */
    public static String cacheKey(rp.c0_2 url) {
        Intrinsics.checkNotNullParameter(url, "url");
        eq.j_2 byteStringCompanion = eq.j_2.R;
        return rp.e_2.h(url.i).b("").d();
    }

    /**
     * Running the action does nothing, whatever the actionType.
     */
    @Override
    public final void run() {
    }

    /**
     * normalizeType turns 10 and 13 into 0, so only the one-argument constructor can produce the
     * EmptyAction text; other codes fall back to Object's class@hash form.
     */
    @Override
    public final String toString() {
        switch (actionType) {
            case 10:
            case 13:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

    // Keeps the known type codes and maps every other code to 0.
    private static int normalizeType(int i) {
        // For example, 17 stays 17, while 13, 1 and 30 all become 0.
        switch (i) {
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
                return i;
            case 3:
            case 10:
            case 11:
            case 12:
            case 13:
                return 0;
            default:
                return 0;
        }
    }

    /**
     * Stores the code as given, so new HttpUtil(13) keeps 13.
     */
    public HttpUtil(int type) {
        actionType = type;
    }

    /**
     * Normalizes first, so new HttpUtil(10, 0) ends with actionType 0; the 17 check below reads
     * the raw argument.
     */
    public HttpUtil(int type, int unused) {
        this(normalizeType(type));
        if (type == 17) {
            // Type 17 is set up like the no-argument constructor.
            boolean[] g = loadProbes();
            g[0] = true;
            g[1] = true;
        }
    }

    /**
     * Always throws. The unchecked cast to T is erased, so any Throwable, checked ones included,
     * leaves without a throws clause; the return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * For each i below half of O's length, compares b(i) with "Vary" in any letter case, then
     * splits m(i) on commas and trims each part. Example: values "Accept-Encoding, user-agent" and
     * "User-Agent" give {Accept-Encoding, user-agent}, because the case-insensitive TreeSet keeps
     * the first spelling.
     */
    public static Set varyFields(rp.a0_2 headers) {
        int size = headers.O.length / 2;
        Set result = null;
        for (int i = 0; i < size; i++) {
            if (StringsKt.equals("Vary", headers.b(i), true)) {
                String value = headers.m(i);
                // The set is made only on the first match; with no match, the immutable Kotlin
                // empty set is returned instead.
                if (result == null) {
                    Comparator comparator = String.CASE_INSENSITIVE_ORDER;
                    Intrinsics.checkNotNullExpressionValue(comparator, "CASE_INSENSITIVE_ORDER");
                    result = new TreeSet<>(comparator);
                }
                // Empty parts are kept, so "a,,b" adds "" as an entry.
                for (String str2 : (List<String>) StringsKt.split(value, new char[]{','}, false, 0)) {
                    result.add(StringsKt.trim(str2).toString());
                }
            }
        }
        return result == null ? kotlin.collections.SetsKt.emptySet() : result;
    }

    /**
     * Grows by half: 10 becomes 15, or minCapacity when that is larger (10 needing 20 gives 20).
     */
    public static int newCapacity(int oldCapacity, int minCapacity) {
        int newCapacity = oldCapacity + (oldCapacity >> 1);
        if (newCapacity - minCapacity < 0) newCapacity = minCapacity;
        // Subtraction wraps like the sum does. Old 1,500,000,000 sums to −2,044,967,296, yet its
        // difference from 2147483639 wraps to 102,516,361, which is positive, so hugeCapacity
        // decides.
        if (newCapacity - 2147483639 > 0) newCapacity = hugeCapacity(minCapacity);
        return newCapacity;
    }

    private static int hugeCapacity(int minCapacity) {
        // Requests above 2147483639 get Integer.MAX_VALUE; anything else is held at 2147483639.
        return (minCapacity > 2147483639) ? 2147483647 : 2147483639;
    }

    /**
     * Accepts j()'s value only when it lies between 0 and Integer.MAX_VALUE and N() has length 0;
     * −1 or 2147483648 raises an IOException whose message includes both values.
     */
    public static int readInt(eq.t_2 r) {
        try {
            try {
                long g = r.j();
                String N = r.N();
                if (g >= 0) {
                    if (g <= 2147483647L && N.length() <= 0) {
                        return (int) g;
                    }
                }
                throw new IOException("expected an int but was \"" + g + N + '\"');
            } catch (NumberFormatException e) {
                throw new IOException(e.getMessage());
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
