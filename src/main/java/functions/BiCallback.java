package functions;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument Kotlin function under this package.
 */
public interface BiCallback extends Function2<Object, Object, Object> {
}
