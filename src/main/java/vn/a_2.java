package vn;

import io.reactivex.rxjava3.core.Flowable;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

/**
 * Short names for a Flowable that emits what a Kotlin function returns (G and H, each as
 * {@code Flowable.fromCallable { block() }}), and Q, the key of a coroutine's Job in its context.
 */
public final class a_2 {

    public static final Job.Key Q = Job.Key;

    public static Flowable G(Function0 block) {
        // The block runs on each subscription, not here; a null return makes the Flowable signal
        // NullPointerException.
        return Flowable.fromCallable(block::invoke);
    }

    public static Flowable H(Function0 block) {
        return Flowable.fromCallable(block::invoke);
    }
}
