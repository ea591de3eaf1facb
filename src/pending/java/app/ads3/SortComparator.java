/*
 * Compares two objects in a way chosen by kind. Kinds 0 and 1 call a stored two-argument function
 * and use its Number result as an int. Every other kind orders by descending score from a stored
 * ScoreProvider. The constructor stores the function or provider without checking it, so a wrong
 * type fails with a ClassCastException when compare runs.
 */
package app.ads3;

import java.util.Comparator;
import java.util.regex.Pattern;

import app.scoring.PatternHolder;
import app.scoring.ScoreProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SortComparator implements Comparator {

    public final int kind;

    public final Object previous;

    public SortComparator(Object obj, int kind) {
        this.kind = kind;
        this.previous = obj;
    }

    @Override
    public final int compare(Object first, Object second) {
        int currentKind = this.kind;
        Object target = this.previous;
        switch (currentKind) {
            case 0:
                Function2 compareFunction = (Function2) target;
                Intrinsics.checkNotNullParameter(compareFunction, "$tmp0");
                return ((Number) compareFunction.invoke(first, second)).intValue();
            case 1:
                Function2 compareFunction2 = (Function2) target;
                Intrinsics.checkNotNullParameter(compareFunction2, "$tmp0");
                return ((Number) compareFunction2.invoke(first, second)).intValue();
            default:
                ScoreProvider scoreProvider = (ScoreProvider) target;
                Pattern pattern = PatternHolder.pattern;
                // Subtracting first's score from second's puts higher scores first. For example,
                // if first scores 5 and second scores 2, the result is 2 - 5 = -3, so first sorts
                // before second.
                return scoreProvider.score(second) - scoreProvider.score(first);
        }
    }
}
