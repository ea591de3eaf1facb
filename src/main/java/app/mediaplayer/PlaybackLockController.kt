/*
 * Reacts to playback state changes by taking or dropping the service's wake lock and Wi-Fi lock.
 * Ordinals 0, 1, 4 and 5 release only the wake lock, ordinal 3 acquires the locks, and any other
 * ordinal leaves them as they are. The locks are stored on the AudioPlayerService, so the service
 * and this callback share them. Each acquire step checks isHeld first, so repeated state-3 events
 * do not stack new locks.
 */
package app.mediaplayer

import android.app.ActivityManager
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.os.Process
import androidx.recyclerview.widget.n0_2
import com.code.app.mediaplayer.AudioPlayerService

class PlaybackLockController(private val service: AudioPlayerService) :
    PlayerCallback() {

    override fun needsProgressUpdates(): Boolean = false

    override fun onPlaybackStateChanged(state: PlaybackState) {
        when (state.ordinal) {
            0, 1 -> {
                service.releaseWakeLock()
            }

            3 -> {
                if (service.playbackListener == null) return
                val activityManager = service.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                var topActivity: ActivityManager.RunningAppProcessInfo? = null
                try {
                    topActivity = (activityManager.runningAppProcesses ?: emptyList())
                        .firstOrNull { it.pid == Process.myPid() }
                } catch (e: Throwable) {
                    n0_2.r()
                }

                // The process counts as foreground only if its entry was found. Below API 23,
                // isServiceRunning alone decides; newer systems also accept an importance at or
                // above the foreground-service level, where smaller numbers mean more important.
                val isInForeground =
                    if (topActivity == null) false
                    else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) service.isServiceRunning()
                    else topActivity.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE ||
                        service.isServiceRunning()

                if (!isInForeground) return

                val player = service.playbackListener
                if (player != null) {
                    // Each lock has its own try, so a failure here, including a failed cast to
                    // PlaybackController, still lets the Wi-Fi step run.
                    try {
                        if (service.wakeLock?.isHeld != true) {
                            service.wakeLock =
                                (service.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager)
                                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.code.app.mediaplayer:wake_lock")

                            // Hold the CPU until the current item should have ended, plus one minute
                            val controller = player as PlaybackController
                            // Example: a duration of 240000 and a position of 60000 give 240000
                            // ms. A duration of 0 and a position of 90000 give -30000, which falls
                            // back to 180000 ms.
                            val delay = (controller.currentPlayer?.duration ?: 0L) -
                                (controller.currentPlayer?.currentPosition ?: 0L) + 60000
                            service.wakeLock?.acquire(if (delay > 0) delay else (60000 * 3).toLong())
                        }
                    } catch (e: Throwable) {
                        n0_2.r()
                    }
                }

                try {
                    val current = service.playbackListener
                    // Any item whose URI scheme starts with http, which covers both http and
                    // https, counts as streamed; with none, the Wi-Fi lock is released.
                    if (current != null && (current as PlaybackController).mediaItems.toList()
                            .any { it.uri.scheme?.startsWith("http") == true }
                    ) {
                        if (service.wifiLock?.isHeld != true) {
                            val wifiManager =
                                service.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                            service.wifiLock = wifiManager.createWifiLock(
                                WifiManager.WIFI_MODE_FULL_HIGH_PERF,
                                "com.code.app.mediaplayer:wifi_lock"
                            )
                            service.wifiLock?.acquire()
                        }
                    } else {
                        service.releaseWifiLock()
                    }
                } catch (e: Throwable) {
                    n0_2.r()
                }
            }

            4, 5 -> {
                service.releaseWakeLock()
            }
        }
    }
}
