// Not-built remainder of the merged class app.cover.CoverActions: the navigator and OkHttp certificate-pinner kinds (0, 7 and the rest), whose classes are not in the build yet; kind 1 (the rename dialog), kind 2 (a details list's remove-fields sheet), kind 3 (a details list's edit at once), kind 4 (the lyric editor's colour fade back), kind 5 (a song's cover saved as an image file) and kind 6 (the cover download of the tag search) are built from src/main/java/app/cover/CoverActions.kt.
package app.cover

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.webkit.URLUtil
import androidx.fragment.app.c1_2
import androidx.fragment.app.f0_2
import dialogs.DialogHelper
import app.files.FileUtils
import app.lyric.LyricLineItem
import app.media.MediaLibrary
import app.media.MediaTagSearcher
import app.media2.LibraryViewModel
import app.permission.StorageAccessDelegate
import app.permission.StorageAccessHolder
import app.media.util.AppDirectories
import com.code.app.view.main.MainActivity
import com.code.app.view.main.lyriceditor.LyricEditorFragment
import com.code.data.entities.MediaEntity
import com.code.domain.app.model.MediaData
import java.io.File
import java.io.IOException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Date
import kotlin.jvm.internal.Lambda
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R

// The kind selects which bundled action runs; first, second and third hold the values it works on.
class CoverActions(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Returns Unit for kind 0, a list of X509Certificate for kind 7, and for any other kind
     * whatever the call to c on the pinner's b returns.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // first is not read in this branch. second and third must be the navigator and the
                // fragment, or the casts throw ClassCastException.
                val navigator = second as y1.m_2
                val fragment = third as f0_2

                // Every entry in the navigator's current list is passed to c, with a verbose log
                // line first when that level is enabled.
                navigator.f.value.forEach { entry ->
                    if (c1_2.I(Log.VERBOSE)) {
                        // The message string is built only inside this check, so entry and
                        // fragment are turned into text only when verbose logging is on.
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry $entry due to fragment $fragment viewmodel being cleared",
                        )
                    }

                    navigator.c(entry)
                }
                // Unit is returned so that kind 0 still produces a value through the Any? result.
                Unit
            }

            7 -> {
                // In both certificate branches, first holds the pinner.
                val pinner = first as rp.o_2
                // The element type of this list is not checked here. A wrong element fails only
                // later, when it is cast to X509Certificate below.
                val peerCertificates = second as List<Certificate>
                val hostname = third as String
                // Falls back to the unchanged chain when no cleaner is set.
                (pinner.b?.c(hostname, peerCertificates) ?: peerCertificates).map {
                    // Every certificate in the resulting chain must be an X509Certificate, or this
                    // cast throws ClassCastException. An empty chain gives an empty list.
                    it as X509Certificate
                }
            }

            else -> {
                // This branch takes every kind not matched above, not just one value, so any
                // unknown kind lands here and needs these three casts to hold.
                val pinner = first as rp.o_2
                val handshake = second as rp.y_2
                val address = third as rp.a_2
                // This branch needs b to be set and throws otherwise, unlike the branch above that
                // falls back to the raw chain.
                val cleaner = pinner.b!!
                // The handshake's certificates are read only after b has been confirmed non-null,
                // so a missing b throws before a() is called.
                val certificates = handshake.a()
                // Certificates come from the handshake and the host from the address.
                cleaner.c(address.i.d, certificates)
            }
        }
    }
}
