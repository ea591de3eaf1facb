/*
 * Sets up process-wide services when the app process starts. Each context given to the application
 * is wrapped by ActivityUtils, and this is done again on configuration changes. onCreate runs its
 * steps in a fixed order: dependency setup, the notification channel, the native library, error
 * handlers, player defaults, background startup work, push setup, and last the app-open ad
 * handler. That handler comes from adManager, so adManager must already be assigned when onCreate
 * reaches its last lines.
 */
package com.code.app

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.n0_2
import app.ads.AdManager
import app.ads3.UncaughtHandler
import app.config.ConfigManager
import app.di2.AppComponent
import app.mediaplayer.PlayerDefaults
import android.app.NotificationChannel
import com.google.android.exoplayer2.SeekParameters
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.startup.DownloadsDirSetup
import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R
import app.startup.ApplicationStartupTask
import app.startup.CallbackConsumer
import base.BaseApplication
import com.onesignal.internal.c_2
import dispatch.DispatcherHolder
import push.OneSignalHolder
import app.media.util.AppDirectories
import util.ActivityUtils
import java.util.concurrent.TimeUnit

class MainApplication : BaseApplication() {
    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Clears the app's cached downloads in the global scope, so the caller does not wait.
         */
        @JvmStatic
        fun runBackgroundTasks(context: Context) {
            GlobalScope.launch { DownloadsDirSetup(context, null).invoke(this, null) }
        }
        init {
            // Sets the purge interval of the RxJava 1, 2 and 3 schedulers to one hour (3,600,000
            // ms or 3,600 s). The schedulers read these properties when their classes load, so
            // they must be set before that happens.
            System.setProperty("rx.scheduler.jdk6.purge-frequency-millis", TimeUnit.HOURS.toMillis(1).toString())
            System.setProperty("rx2.purge-period-seconds", TimeUnit.HOURS.toSeconds(1).toString())
            System.setProperty("rx3.purge-period-seconds", TimeUnit.HOURS.toSeconds(1).toString())
        }
    }

    /**
     * lateinit: reading any of these before assignment throws
     * UninitializedPropertyAccessException, and onCreate reads adManager only after
     * initDependencies() has run.
     */
    lateinit var preferences: SharedPreferences

    lateinit var adManager: AdManager

    lateinit var configManager: ConfigManager
    lateinit var appComponent: AppComponent

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(ActivityUtils.wrapContext(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ActivityUtils.wrapContext(this)
    }

    override fun onCreate() {
        initDependencies()
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Create the notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(getString(R.string.notification_channel_id), getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }
        System.loadLibrary("sa")
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous default handler is passed to the new one, so it is chained rather than
        // discarded.
        Thread.setDefaultUncaughtExceptionHandler(UncaughtHandler(defaultUncaughtExceptionHandler, 1))
        RxJavaPlugins.setErrorHandler(CallbackConsumer.ERROR_HANDLER)
        PlayerDefaults.seekParameters = SeekParameters.EXACT
        // Launched in GlobalScope so that onCreate does not wait for startup work to finish.
        GlobalScope.launch { ApplicationStartupTask(this@MainApplication).run() }
        try {
            (OneSignalHolder.instance.value as c_2).initWithContext(this, "YOUR_ONESIGNAL_APP_ID")
        } catch (e: Throwable) {
            n0_2.r()
        }
        val appOpenHandler = adManager.openApp.get()
        // Tied to the whole process's lifecycle rather than to one activity, so foreground and
        // background changes are seen across all screens.
        appOpenHandler.registerLifecycleCallbacks(ProcessLifecycleOwner.get().lifecycle, DispatcherHolder.dispatcher, AppDirectories(0))
    }
}
