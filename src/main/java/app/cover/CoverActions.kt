package app.cover

import app.lyric.LyricLineItem
import com.code.app.view.main.lyriceditor.LyricEditorFragment
import kotlin.jvm.internal.Lambda

// The kind selects which bundled action runs; first, second and third hold the values it works on.
class CoverActions(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            4 -> {
                val logcat = first as LyricLineItem
                val lines = second as List<*>
                val fragment = third as LyricEditorFragment

                logcat.fadeColors(lines, fragment.normalTextColor)
                Unit
            }

            // The other kinds (navigation internals, the rename, share and cover actions of other
            // screens, certificate pinning) are in the not-built remainder under src/pending/java.
            else -> Unit
        }
    }
}
