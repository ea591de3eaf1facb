/*
 * Turns results into calls of a two-argument callback, chosen by kind. Kind 0 unwraps an app
 * event: a Success passes its data with a null error, a Failure passes an empty string with its
 * exception, and other events pass nothing. Any other kind passes an IndexedValue's index and
 * value and returns the callback's result cast to Boolean.
 */
package app.media2

import androidx.recyclerview.widget.n0_2
import kotlin.jvm.internal.Lambda
import app.usecase.AppEvent as Outcome
import app.usecase.ErrorEvent as Failure
import app.usecase.Success

class ResultCallback(
        private val callback: Function2<Any?, Any?, Any?>,
        // Selects which of the callbacks sharing this class runs.
        private val kind: Int
) : Lambda<Any?>(
        1
), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val result = input as Outcome
                if (result is Success) {
                    callback(result.data, null)
                } else if (result is Failure) {
                    n0_2.r()

                    // DialogCallback treats an empty first argument as failure and shows this
                    // error instead of a toast.
                    callback("", result.exception)
                }
                return Unit
            }
            else -> {
                val item = input as IndexedValue<*>
                return callback(item.index, item.value) as Boolean
            }
        }
    }
}
