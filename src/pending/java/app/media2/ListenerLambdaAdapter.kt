// Not-built remainder of the merged class app.media2.ListenerLambdaAdapter: kind 2 and the default
// kind, coroutine and flow internals whose obfuscated classes are not in the build; kinds 0 and 1
// (checkbox ids, the lyric editor's save sheet) are in src/main/java under the same name.
package app.media2

import android.widget.CheckBox
import com.code.app.view.main.lyriceditor.LyricEditorFragment

/**
 * The kind is fixed at construction; captured and both arguments are cast for that kind, and a
 * wrong type throws ClassCastException.
 */
class ListenerLambdaAdapter(private val captured: Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Kind selects the behavior; the captured object and both arguments are cast according to
        // it.
        return when (kind) {
            2 -> {
                val dispatcher = captured as nn.b_2
                val callback = first
                val startPaused = second as Boolean
                // Registers the callback only when the dispatcher check is false, optionally
                // pausing right after.
                if (!(dispatcher as un.b_2).e()) {
                    dispatcher.b(callback)
                    if (startPaused) dispatcher.a()
                }
                // Returns Unit whether or not the callback was registered, so callers cannot tell
                // which happened.
                Unit
            }

            else -> {
                // Works as one fold step: first carries the running count and the returned Int is
                // the count after this entry; for example, 0 followed by three matching entries
                // gives 3.
                val elements = (captured as ip.w_2).P
                var acc = (first as Number).toInt()
                val entry = second as no.f_2
                val entryKey = entry.key
                // element is null when the collector's context has no entry under this key, and in
                // the non-job branch that counts as a mismatch.
                val element = elements.get(entryKey)
                // For the job key, the emitting coroutine must descend from the collector's job
                // through scope coroutines only, else an error is raised.
                if (entryKey == vn.a_2.Q) {
                    // When removed is null the collector had no job, so the walk must run past
                    // every ancestor to null for the check below to pass.
                    val removed = element as ep.a1_2?
                    var parent: ep.a1_2? = entry as ep.a1_2
                    // Walk up through scope coroutines until the collector's job or the root is reached
                    while (parent != null) {
                        if (parent === removed || parent !is jp.t_2) break
                        parent = parent.parent
                    }
                    if (parent !== removed)
                        error(
                            "Flow invariant is violated:\n" + "\t\tEmission from another coroutine is detected.\n" + "\t\tChild of $parent, expected child of $removed.\n" + "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" + "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    // The job entry counts once when the collector had a job.
                    if (removed != null) acc + 1 else acc
                } else {
                    // Any other element that differs from the collector's context forces
                    // Int.MIN_VALUE, so the total can no longer match.
                    if (element !== entry) acc = Int.MIN_VALUE else acc++
                    acc
                }
            }
        }
    }
}
