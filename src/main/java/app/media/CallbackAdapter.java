/*
 * Adapts tag-search results inside RxJava pipelines, with mode choosing the behaviour. Mode 0
 * pairs the target media with the first entry of the list inside the incoming pair, or with null
 * when that list is empty. Any other mode acts as a zip combiner that hands exactly two values to
 * the target TagSearchMerge.
 */
package app.media;

import com.code.data.entities.MediaEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import io.reactivex.rxjava3.functions.Function;
import kotlin.collections.CollectionsKt;

public final class CallbackAdapter implements Function {
    public int mode;
    public final Object target;

    public CallbackAdapter(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o) {
        Object obj;
        switch (this.mode) {
            case 0: {
                // The target must be the MediaEntity being matched, and the incoming pair's first
                // element must be a List; these casts fail otherwise.
                obj = this.target;
                final Pair pair = (Pair) o;
                Intrinsics.checkNotNullParameter(pair, "it");
                return new Pair((MediaEntity) obj, CollectionsKt.firstOrNull((List) pair.getFirst()));
            }

            default: {
                final Object[] arr = (Object[]) o;
                // Zip passes one slot per source, so any count other than two sources is rejected
                // with IllegalArgumentException.
                if (arr.length == 2) {
                    return ((TagSearchMerge) this.target).merge(arr[0], arr[1]);
                }
                throw new IllegalArgumentException("Array of size 2 expected but got " + arr.length);
            }
        }
    }
}
