/*
 * Looks up the Firebase Analytics class and its methods by reflection. canTrack stores the class
 * in AnalyticsTracker.firebaseAnalyticsClass, and the lookups return null when a method is
 * missing.
 */
package analytics

import android.content.Context
import android.os.Bundle

import java.lang.reflect.Method

class AnalyticsHelper private constructor() {

    fun canTrack(): Boolean {
        return try {
            AnalyticsTracker.firebaseAnalyticsClass = Class.forName("com.google.firebase.analytics.FirebaseAnalytics")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    internal fun getInstanceMethod(c: Class<*>?): Method? {
        return try {
            // A null class throws NullPointerException here, which the catch does not handle.
            c!!.getMethod("getInstance", Context::class.java)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            null
        }
    }

    internal fun getTrackMethod(c: Class<*>?): Method? {
        return try {
            c!!.getMethod("logEvent", String::class.java, Bundle::class.java)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            null
        }
    }
}
