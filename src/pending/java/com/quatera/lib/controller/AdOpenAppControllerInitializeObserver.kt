/*
 * When the lifecycle owner starts, registers a window-focus listener on the controller activity's
 * content view on Android 10 and later, or otherwise calls the controller's focus fallback.
 */
package com.quatera.lib.controller

import adopen.AdOpenAppController
import adopen.WindowFocusListener
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicReference

class AdOpenAppControllerInitializeObserver(
    private val controller: AdOpenAppController
) : DefaultLifecycleObserver {

    /**
     * Each start creates and adds a new listener instance.
     */
    override fun onStart(owner: LifecycleOwner) {
        val activity = controller.activity
        val decorView = activity?.findViewById<View>(android.R.id.content)
        val viewTreeObserver = decorView?.viewTreeObserver

        // Q is API 29. If the activity, its content view or the observer is null, the fallback
        // runs instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && viewTreeObserver != null) {
            // The listener is handed a reference to itself through listenerRef.
            val listenerRef = AtomicReference<ViewTreeObserver.OnWindowFocusChangeListener>()
            listenerRef.set(WindowFocusListener(controller, listenerRef))
            // The listener is taken back out of listenerRef, so the registered object is the same
            // one stored there.
            viewTreeObserver.addOnWindowFocusChangeListener(listenerRef.get())
        } else {
            controller.onFocusFallback()
        }
    }

}
