/*
 * Runs a background service that keeps a playback controller alive and cleans up after it.
 * onCreate stores the service in the static instance, gets the player and attaches the lock
 * controller to it as a listener, then registers activity lifecycle callbacks and a screen on/off
 * receiver. onDestroy checks whether playback is still active: if it is, an alarm starts the
 * service again, and if not, the player is stopped and released. In both cases teardown undoes the
 * registrations, releases any held wake and Wi-Fi locks, and clears playbackListener and instance.
 * onTaskRemoved does the same release, but only when playback is not active.
 */
package com.code.app.mediaplayer

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.recyclerview.widget.n0_2
import app.inject.ServiceHelper
import app.mediaplayer.ControllerFactoryAction
import app.mediaplayer.PlaybackController
import app.mediaplayer.PlaybackListener
import app.mediaplayer.PlaybackLockController
import app.mediaplayer.PlayerDefaults
import app.mediaplayer.ScreenStateReceiver
import t3.LifecycleDispatcher

class AudioPlayerService : Service() {

    /**
     * Lazy, so onCreate adds and stopAndReleasePlayer removes the same object; removeListener
     * needs the instance that was added.
     */
    val lockController = lazy(ControllerFactoryAction(this, 0))
    @JvmField
    var playbackListener: PlaybackListener? = null

    /**
     * instance is set in onCreate and cleared in teardown, so it is null before creation and after
     * any teardown.
     */
    companion object {
        @JvmField
        var instance: AudioPlayerService? = null
    }
    /**
     * Both locks are nulled after release, so a second release call finds nothing held and does
     * nothing.
     */
    var wifiLock: WifiManager.WifiLock? = null
    var wakeLock: PowerManager.WakeLock? = null

    /**
     * The same lazy instance is registered in onCreate and unregistered in teardown; Android only
     * unregisters the exact receiver object that was registered.
     */
    val screenStateReceiver = lazy(ControllerFactoryAction(this, 1))
    val lifecycleCallbacks = LifecycleDispatcher(this, 1)

    /**
     * Releases only a held lock, and any exception is swallowed so teardown still runs to the end.
     */
    fun releaseWifiLock() {
        try {
            if (wifiLock?.isHeld == true) {
                wifiLock?.release()
                wifiLock = null
            }
        } catch (e: Throwable) {
            n0_2.r()
        }
    }

    /**
     * Returns true only when ActivityManager lists this class as running in the foreground; if the
     * lookup throws, it returns false.
     */
    fun isServiceRunning(): Boolean {
        val serviceClass = AudioPlayerService::class.java.name
        try {
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (service.service.className == serviceClass && service.foreground) {
                    return true
                }
            }
        } catch (e: Throwable) {
            n0_2.r()
        }
        return false
    }

    override fun onCreate() {
        super.onCreate()
        AudioPlayerService.instance = this

        // The player must implement both PlaybackListener and PlaybackController, or these casts
        // throw during onCreate.
        playbackListener = (PlayerDefaults.reportingLogger.getPlayer(this) as PlaybackListener).also {
            (it as PlaybackController).addListener(lockController.value as PlaybackLockController)
        }
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // teardown unregisters it again.
        registerReceiver(screenStateReceiver.value as ScreenStateReceiver,
            IntentFilter(Intent.ACTION_SCREEN_OFF).apply { addAction(Intent.ACTION_SCREEN_ON) })

        n0_2.o()
    }

    override fun onDestroy() {
        super.onDestroy()

        n0_2.o()

        // A null listener, for example after onTaskRemoved has already torn down, gives null
        // rather than true, so the else branch runs, and its safe calls do nothing.
        if ((playbackListener as PlaybackController?)?.isActive() == true) {
            n0_2.o()

            // Playback is still active, so schedule the service to start again shortly
            val context = applicationContext
            val intent = Intent(context, AudioPlayerService::class.java)
            val alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
            // From Android 12 (S), a PendingIntent must declare its mutability.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_ONE_SHOT
            }
            val pendingIntent = PendingIntent.getService(context, 2212, intent, flags)
            // Wall-clock time three seconds from now, which matches the RTC_WAKEUP clock.
            val triggerAt = System.currentTimeMillis() + 3000

            // From M, setAndAllowWhileIdle lets the restart alarm fire even in Doze.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
            }
        } else {
            stopAndReleasePlayer()
        }

        teardown()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        n0_2.o()

        // Only an explicit false triggers release; null (already torn down) or true (still
        // playing) leaves the service running.
        if ((playbackListener as PlaybackController?)?.isActive() == false) {
            stopAndReleasePlayer()
            teardown()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // After the system kills the service, it recreates it with a null intent, which this
        // method ignores.
        return START_STICKY
    }

    fun stopAndReleasePlayer() {
        // Both overloads remove the foreground notification; the int-flag form exists only from N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }

        ServiceHelper.cancelNotification(this, 1543)
        ServiceHelper.cancelNotification(this, 1543)

        (playbackListener as PlaybackController?)?.removeListener(lockController.value as PlaybackLockController)
        (playbackListener as PlaybackController?)?.stop()
        (playbackListener as PlaybackController?)?.release()

        n0_2.o()
    }

    /**
     * Accessing screenStateReceiver.value creates the receiver if it does not exist yet; the catch
     * covers unregistering twice, as happens when onTaskRemoved tears down and onDestroy then
     * tears down again.
     */
    fun teardown() {
        try {
            unregisterReceiver(screenStateReceiver.value as ScreenStateReceiver)
        } catch (e: Throwable) {
            n0_2.r()
        }

        // Releases the wake lock and also the Wi-Fi lock.
        releaseWakeLock()
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)

        playbackListener = null
        AudioPlayerService.instance = null
    }

    fun releaseWakeLock() {
        try {
            if (wakeLock?.isHeld == true) {
                wakeLock?.release()
                wakeLock = null
            }
        } catch (e: Throwable) {
            n0_2.r()
        }

        releaseWifiLock()
    }
}
