/*
 * Lazily supplies LyricViewerFragment's ViewModelProvider.Factory as a zero-argument function;
 * every index returns fragment.viewModelFactory(), so index never changes the result.
 */
package app.lyric

import com.code.app.view.main.lyriceditor.LyricViewerFragment

import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelProvider

class LyricViewerLambda(
        val fragment: LyricViewerFragment,
        val index: Int
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = when (index) {
        0 -> fragment.viewModelFactory()
        else -> fragment.viewModelFactory()
    }
}
