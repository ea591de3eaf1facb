package ko;

import kotlin.collections.CollectionsKt;

/**
 * Short name of Kotlin's collection-size helper: c0 is the size of a collection, or 10 for any
 * other iterable, the capacity a mapped list starts with.
 */
public final class j_2 {

    public static int c0(Iterable iterable) {
        // 10 is only a starting capacity; the list still grows as needed.
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
