/*
 * A no-argument function object whose kind picks what it does. Kinds 1 and 2 run an action and
 * return Unit, while kind 0 and any other kind return the fragment's view model factory.
 */
package app.lyric

import com.code.app.view.main.lyriceditor.LyricEditorFragment
import app.storage.FileBrowser

class LyricEditorTask(val fragment: LyricEditorFragment, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.getViewModelFactory()
            1 -> { run(); Unit }
            2 -> { run(); Unit }
            else -> fragment.getViewModelFactory()
        }
    }
    
    fun run() {
        when (kind) {
            1 -> {
                // Only open the browser while the fragment can still show it
                fragment.activity?.let { fragmentActivity ->
                    if (!fragment.isDetached && !fragment.isRemoving && !fragment.isStateSaved) {
                        // The chosen entry reaches a kind 12 callback, which treats the first
                        // entry as a file path.
                        FileBrowser.open(fragmentActivity, LyricEditorCallback(fragment, 12), 30)
                    }
                }
            }
            else -> {
                LyricEditorFragment.performDefaultBack(fragment)
            }
        }
    }
}
