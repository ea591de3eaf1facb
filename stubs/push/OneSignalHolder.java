package push;

import com.onesignal.internal.c_2;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for OneSignal's entry point (com.onesignal.OneSignal, whose lazily made instance this
 * code reaches as push.OneSignalHolder.instance): the instance is the stand-in c_2.
 */
public final class OneSignalHolder {
    public static final Lazy<Object> instance = LazyKt.lazy(c_2::new);

    private OneSignalHolder() {
    }
}
