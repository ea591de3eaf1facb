package app.viewcallbacks

import android.content.UriPermission
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda

/**
 * Two-argument callback whose behaviour is chosen by [caseIndex].
 */
class ContextFolder(@JvmField val caseIndex: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * For index 3, the element is merged with the accumulated context minus the element's own key.
     * Any continuation interceptor is placed outermost. Other indices use plain plus.
     */
    fun combine(element: CoroutineContext.Element, acc: CoroutineContext): CoroutineContext {
        var result: CoroutineContext = element
        when (caseIndex) {
            3 -> {
                val removed = acc.minusKey(element.key)
                // An empty remainder leaves the element alone as the result.
                if (removed !== EmptyCoroutineContext) {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        result = removed + element
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        result =
                            if (left === EmptyCoroutineContext) element + interceptor
                            else left + element + interceptor
                    }
                }
                return result
            }
            else -> return acc.plus(element)
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val msg = first as Message
                val ex = second as Throwable?
                if (msg is UpdateMessage) {
                    // An update that ends without an error still fails its waiter with a
                    // cancellation.
                    val finishedEx = ex ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    (msg.response as CompletableDeferred<*>).completeExceptionally(finishedEx)
                }
                Unit
            }
            1 -> {
                val p0 = first as UriPermission
                val p1 = second as UriPermission
                // Compares the lengths of the URI strings only, so URIs of equal length compare as
                // equal.
                p0.uri.toString().length.compareTo(p1.uri.toString().length)
            }
            2 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // The first element is added without a leading separator. For example, "" then A
                // then B gives "A, B".
                if (acc.isEmpty()) element.toString()
                else "$acc, $element"
            }
            3 -> combine(second as CoroutineContext.Element, first as CoroutineContext)
            4 -> combine(second as CoroutineContext.Element, first as CoroutineContext)
            5 -> first as Boolean
            6 -> first == second
            // Each element adds 1 to the count. For example, three elements give 3.
            7 -> (first as Number).toInt() + 1
            8 -> first
            9 -> {
                android.support.v4.media.d_2.r(first)
                null
            }
            else -> first as jp.y_2
        }

    companion object {
        /** Fails a pending update message that could not be handled. */
        @JvmField
        val UPDATE_ERROR_HANDLER = ContextFolder(0)

        /** Compares permissions by URI length (shorter URIs first). */
        @JvmField
        val PERMISSION_COMPARATOR = ContextFolder(1)

        /** Folds context elements by string concatenation. */
        @JvmField
        val CONTEXT_FOLD = ContextFolder(2)

        /** Merges an element into the accumulated context, keeping the continuation interceptor apart. */
        @JvmField
        val CONTEXT_FOLD_ALT = ContextFolder(3)

        /** Folds context elements using standard plus operation. */
        @JvmField
        val CONTEXT_FOLD_PLUS = ContextFolder(4)

        /** Returns the accumulated boolean unchanged. */
        @JvmField
        val FILTER_TRUE = ContextFolder(5)

        /** Checks if two objects are equal. */
        @JvmField
        val EQUALS_CHECK = ContextFolder(6)

        /** Counts elements by incrementing total. */
        @JvmField
        val COUNT_ELEMENTS = ContextFolder(7)

        /** Returns the accumulated value unchanged. */
        @JvmField
        val FIRST_ELEMENT = ContextFolder(8)

        /** Passes the accumulated value on and returns null. */
        @JvmField
        val IDENTITY_CHECK = ContextFolder(9)

        /** Returns the accumulated value unchanged. */
        @JvmField
        val RELEASE_ELEMENT = ContextFolder(10)
    }
}
