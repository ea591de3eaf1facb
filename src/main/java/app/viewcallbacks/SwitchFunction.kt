package app.viewcallbacks

import app.media.MediaLibrary
import kotlin.jvm.internal.Lambda

/**
 * Dispatches on caseIndex, and the type expected for target depends on that index. A target that
 * does not match its index fails with ClassCastException.
 */
class SwitchFunction(
    val target: Any?,
    val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Index 15 queries audio files.
     */
    fun getCertificates(): List<*> {
        return when (caseIndex) {
            15 -> MediaLibrary.queryAudioFiles(target as MediaLibrary)
            else -> throw IllegalArgumentException("SwitchFunction index " + caseIndex + " is in the not-built remainder")
        }
    }

    override fun invoke(): Any? {
        return when (caseIndex) {
            15 -> getCertificates()
            // Returns target unchanged.
            18 -> target
            else -> getCertificates()
        }
    }
}
