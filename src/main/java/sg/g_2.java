package sg;

import java.io.Closeable;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Short names of Kotlin's scope and closing helpers: A is {@code CoroutineScope.isActive}, a the
 * {@code CoroutineScope(context)} factory and j the close at the end of {@code use}.
 */
public final class g_2 {

    /**
     * True while the scope's job is active. A context with no Job counts as active.
     */
    public static boolean A(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    public static CoroutineScope a(CoroutineContext context) {
        // The factory adds a Job when the context has none, so cancelling the scope cancels its
        // children.
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** Closes the resource; a close failure is added to cause when there is one, else thrown. */
    public static void j(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
