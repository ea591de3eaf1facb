/*
 * Keeps one SdkInitializer and routes every component lookup through it; initApplication stores
 * the application context there, and isInitialized reports whether that store has happened.
 */
package app.ads3

import android.app.Application
import android.content.Context

/**
 * Central SDK component access.
 */
object AppContextHolder {
    val holder: SdkInitializer

    init {
        holder = SdkInitializer()
    }

    fun getBaseComponent(): AppContainer {
        return holder.sdkConfigLazy.value as AppContainer
    }

    fun getComponent(): Marker {
        return holder.getConfig()
    }

    fun initApplication(context: Context) {
        // Takes the application-level context, so any Context can be passed in.
        holder.dependencyContainer = context.applicationContext as Application
    }

    fun isInitialized(): Boolean {
        return holder.dependencyContainer != null
    }
}
