package base

import android.app.Application
import android.content.Context
import androidx.lifecycle.j0_2
import app.di2.AppComponent
import app.inject.ServiceHelper
import app.threads.AppDirectories
import com.code.app.MainApplication
import injection.HasAndroidInjector

/**
 * Base of the application: builds the app component, lets it fill the application's fields and
 * hands the activity injector out to the activities.
 */
abstract class BaseApplication : Application(), HasAndroidInjector {

    lateinit var visibilityListener: j0_2

    /**
     * visibilityListener is lateinit, so this throws until it has been set.
     */
    override fun androidInjector(): j0_2 = visibilityListener

    fun initDependencies() {
        // The cast throws unless the application is a MainApplication.
        val application = this as MainApplication
        application.appComponent = AppComponent(AppDirectories(), ServiceHelper(this), ServiceHelper(this), this)
        application.appComponent.injectMembers(this)
    }
}
