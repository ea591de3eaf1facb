package app.viewcallbacks

import app.ads3.GsonHolder
import app.media.MediaLibrary
import app.media.TagServices
import androidx.appcompat.app.AppCompatDelegate
import com.code.app.view.base.BaseActivity
import theme.ThemePrefs
import com.code.domain.app.model.AppConfig
import com.google.gson.Gson
import errors.DataLoadException
import java.io.File
import java.io.FileReader
import java.io.Reader
import kotlin.jvm.internal.Lambda

/**
 * Dispatches on caseIndex, and the type expected for target depends on that index. A target that
 * does not match its index fails with ClassCastException. The built part of a merged class: case
 * 14 reads the cached app config and case 15 queries audio files; the other cases are in the
 * not-built remainder under src/pending/java.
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

    /**
     * Index 10 recreates the activity when its night mode differs from the stored preference; the
     * other indices of runAction are in the not-built remainder.
     */
    fun runAction() {
        when (caseIndex) {
            10 -> {
                with(target as BaseActivity) {
                    if (!isFinishing || !isDestroyed) {
                        val nightMode = ThemePrefs.getNightMode(this)
                        // The activity is recreated only when the stored theme differs from the
                        // preference, so a recreated activity that finds them equal does not loop.
                        if (this.nightMode != nightMode) {
                            // The process-wide default is set before the local delegate mode, so
                            // activities created later pick up the same mode.
                            AppCompatDelegate.setDefaultNightMode(nightMode)
                            delegate.setLocalNightMode(nightMode)
                            delegate.applyDayNight()
                            recreate()
                        }
                        // Stored even when unchanged, so the next call compares against the
                        // current preference.
                        this.nightMode = nightMode
                    }
                }
            }
            else -> throw IllegalArgumentException("SwitchFunction index " + caseIndex + " is in the not-built remainder")
        }
    }

    override fun invoke(): Any? {
        return when (caseIndex) {
            14 -> {
                // Reads the cached app config from internal storage
                val context = (target as TagServices).context
                // A missing file, or any read or parse failure, leaves result null and ends in
                // DataLoadException.
                var result: Any? = null
                var reader: Reader? = null
                try {
                    val configsFile = File(context.filesDir, "configs.json")
                    if (configsFile.exists()) {
                        reader = FileReader(configsFile)
                        // Reuses the Gson held in GsonHolder, and creates and stores one on first
                        // use.
                        val gson = GsonHolder.internalGson ?: Gson().also { GsonHolder.internalGson = it }
                        val data = gson.fromJson(reader, AppConfig::class.java)
                        result = data
                    }
                } catch (e: Throwable) {
                    androidx.recyclerview.widget.n0_2.r()
                } finally {
                    // A failure while closing is reported on its own, so it does not replace a
                    // value that was already parsed.
                    try {
                        reader?.close()
                    } catch (e: Throwable) {
                        androidx.recyclerview.widget.n0_2.r()
                    }
                }
                result as AppConfig? ?: throw DataLoadException("Could not load manga configs data", 1)
            }
            15 -> getCertificates()
            10 -> {
                runAction()
                Unit
            }
            // Returns target unchanged.
            18 -> target
            else -> getCertificates()
        }
    }
}
