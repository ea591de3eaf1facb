package functions;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument Kotlin function, the shape of a coroutine body that takes its scope and
 * continuation.
 */
public interface CoroutineBlock extends Function2<Object, Object, Object> {
}
