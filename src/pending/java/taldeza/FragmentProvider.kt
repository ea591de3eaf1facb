package taldeza

import com.code.app.view.main.library.lyrics.LyricFileListFragment
import kotlin.jvm.internal.Lambda

/**
 * Both cases return the same factory, so the case value has no effect.
 */
class FragmentProvider(
    private val fragment: LyricFileListFragment,
    private val case: Int
): Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when(case){

            0 -> fragment.viewModelFactory

            else -> fragment.viewModelFactory
        }
    }
}
