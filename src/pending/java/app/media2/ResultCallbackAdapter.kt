/*
 * A one-argument callback whose kind picks how the captured callback is used. Kind 0 unwraps a
 * result event. Kind 1 cancels and clears vf.m_2.c, then forwards the value. Any other kind maps a
 * Throwable through captured.
 */
package app.media2

import result.ErrorEvent
import result.Success

class ResultCallbackAdapter(private val kind: Int, private val captured: ((Any?) -> Any?)?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 needs a non-null callback and throws otherwise. Values that are neither
                // Success nor ErrorEvent trigger no call.
                val callbackOwner = captured!!
                val resultEvent = value
                when (resultEvent) {
                    is Success -> {
                        callbackOwner(resultEvent.data)
                    }
        
                    is ErrorEvent -> {
                        androidx.recyclerview.widget.n0_2.r()
                        callbackOwner(null)
                    }
                }
                Unit
            }

            1 -> {
                val secondCallback = captured
                val error = value
                try { vf.m_2.c?.cancel() } catch (e: Throwable) { androidx.recyclerview.widget.n0_2.r() }
                // Cleared even if cancel threw, so it is null before the callback runs.
                vf.m_2.c = null
                secondCallback?.invoke(error)
                Unit
            }

            else -> {
                val error = value as Throwable
                try {
                    val pair = captured!!(error) as Throwable
                    // With error "x", a mapped message of "x" or "java.io.IOException: x"
                    // (error.toString()) keeps the mapped throwable. Any other message, or a throw
                    // while mapping, gives null.
                    if (error.message == pair.message || pair.message == error.toString()) pair else null
                } catch (e2: Throwable) {
                    null
                }
            }
        }
    }
}
