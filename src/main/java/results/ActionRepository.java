package results;

import kotlin.ResultKt;

/**
 * Kotlin's Result check under this name, passing to {@link ResultKt}.
 */
public final class ActionRepository {

    /** Rethrows the failure a resumed coroutine step received, as {@code Result.throwOnFailure}. */
    public static void throwOnFailure(Object result) {
        // Returns normally for a success value. A failure's exception is thrown unchanged.
        ResultKt.throwOnFailure(result);
    }
}
