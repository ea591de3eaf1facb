package app.viewcallbacks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.tageditor.callbacks.MediaEditorViewModel
import com.code.app.view.main.tageditor.MediaInfoEditorFragment
import com.code.domain.app.model.MediaData
import android.provider.Settings
import android.net.Uri
import android.content.Intent
import app.mediaplayer.PlaybackController
import app.mediaplayer.PlayerCallback
import app.mediaplayer.PlayerViewHolder
import com.google.android.exoplayer2.PlaybackParameters
import com.code.app.view.main.player.PlayerControlView
import com.quatera.lib.DefaultBannerAdDisplayView
import app.media2.LibraryViewModel
import app.usecase.AppEvent
import app.usecase.ErrorEvent
import app.usecase.Success
import app.config.ConfigManager
import com.code.domain.app.model.AppConfig
import com.code.app.view.main.library.medialist.MediaListViewModel
import com.reddit.indicatorfastscroll.FastScrollerThumbView
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import kotlin.jvm.internal.Lambda

/**
 * Single-argument callback whose behaviour is chosen by [caseIndex]; [payload] is the captured value.
 */
class DispatchLambda(
    @JvmField val payload: Any?,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Routes an app event by caseIndex. Case 11 starts the folder watch after the refresh query, even
     * after an error. Case 18 reports a delete result. Every other index, 21 included, stores a
     * config the app-config request brought.
     */
    fun handleEvent(event: AppEvent) {
        when (caseIndex) {
            11 ->
                run {
                    if (event is ErrorEvent) {
                        androidx.recyclerview.widget.n0_2.r()
                    }
                    (payload as LibraryViewModel).watchFolders()
                }
            18 ->
                run {
                    if (event is Success) {
                        val model = payload as MediaListViewModel
                        model.deleteFileSuccess.k(model.context.getString(R.string.message_delete_file_success))
                    } else if (event is ErrorEvent) {
                        (payload as MediaListViewModel).error.k(event.exception.message)
                    }
                }
            else ->
                run {
                    if (event is Success) {
                        val configManager = payload as ConfigManager
                        // A Success carrying no config leaves the current appConfig in place, but
                        // the call that follows still runs.
                        val config = event.data as AppConfig?
                        if (config != null) {
                            ConfigManager.cachedConfig = config
                        }
                        androidx.recyclerview.widget.n0_2.FOREST.o()
                    }
                }
        }
    }

    /**
     * Case 6 sets ad visibility. Every other index here, 23 included, sets the thumb's activated
     * state.
     */
    fun setFlag(flag: Boolean) {
        when (caseIndex) {
            6 -> (payload as DefaultBannerAdDisplayView).setAdVisible(flag)
            else -> (payload as FastScrollerThumbView).setActivated(flag)
        }
    }

    /**
     * Case 12 fills the tag editor.
     */
    fun handleFragment(fragment: Fragment) {
        when (caseIndex) {
            12 ->
                run {
                    (fragment as MediaInfoEditorFragment).viewModels<MediaEditorViewModel> {
                        fragment.viewModelFactory()
                    }.value.run {
                        // The first media is taken from the new list, so an empty array leaves
                        // media null.
                        mediaList = (payload as Array<MediaData>).toMutableList()
                        media = mediaList.firstOrNull()
                        errorState.j(true)
                    }
                }
        }
    }

    /**
     * Each index casts arg and payload to fixed types, so a mismatched argument fails with a
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? =
        when (caseIndex) {
            9 ->
                run {
                    (arg as PlayerCallback) == (payload as PlayerCallback)
                }
            10 ->
                run {
                    (arg as PlayerViewHolder) === (payload as PlayerViewHolder)
                }
            13 ->
                run {
                    // opens the system settings page of this app
                    val context = payload as FragmentActivity
                    val intent =
                        Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data =
                                Uri.fromParts(
                                    "package",
                                    context.packageName,
                                    null)
                            // NEW_TASK lets the settings screen start from a context outside the
                            // current task.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    context.startActivity(intent)
                }
            19 ->
                run {
                    // applies a playback speed parsed from the selected value
                    val speed = (arg as String?)?.toFloatOrNull()
                    // Rejects unparsable, zero and negative speeds. For example, "1.5" applies and
                    // "0" does nothing.
                    if (speed != null && speed > 0.0f) {
                        val view = payload as PlayerControlView
                        val manager = view.playerManager as PlaybackController
                        // The speed is changed only when it differs from the current one. It is
                        // pushed to the player only when the local player is active.
                        if (speed > 0.0f && manager.playbackSpeed != speed) {
                            manager.playbackSpeed = speed
                            if (manager.currentPlayer === manager.player) {
                                val parameters = PlaybackParameters(speed)
                                manager.player?.setPlaybackParameters(parameters)
                            }
                        }
                        // The view is notified for any positive speed, even one that is unchanged.
                        view.updateSpeedButton()
                    }
                    Unit
                }
            6 -> run { setFlag(arg as Boolean) }
            12 -> run { handleFragment(arg as Fragment) }
            11 -> run { handleEvent(arg as AppEvent) }
            18 -> run { handleEvent(arg as AppEvent) }
            21 -> run { handleEvent(arg as AppEvent) }
            23 -> run { setFlag(arg as Boolean) }
            else ->
                run {
                    val range = arg as IntRange
                    (payload as CharSequence).substring(range)
                }
        }
}
