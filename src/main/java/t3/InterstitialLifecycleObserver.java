/*
 * Observes a lifecycle and, on each start, tries to show an interstitial through the controller.
 * Where it can, it defers the attempt until the next window focus change. The other callbacks do
 * nothing.
 */
package t3;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicReference;

public final class InterstitialLifecycleObserver implements DefaultLifecycleObserver {

    public final InterstitialController controller;

    public InterstitialLifecycleObserver(InterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        InterstitialController controller = this.controller;

        // The tree observer comes from the content view of the controller's current activity; with
        // no activity or content view it stays null.
        ViewTreeObserver observer = null;
        Activity currentActivity = controller.currentActivity;
        View view;
        if (currentActivity != null && (view = currentActivity.findViewById(android.R.id.content)) != null) {
            observer = view.getViewTreeObserver();
        }

        // Window focus listeners on ViewTreeObserver need API 29, so older devices, or a missing
        // observer, fall back to an immediate attempt.
        if (Build.VERSION.SDK_INT >= 29 && observer != null) {
            // The AtomicReference is filled before registration so the listener can find and
            // remove itself on its first callback.
            AtomicReference<ViewTreeObserver.OnWindowFocusChangeListener> focusListener = new AtomicReference<>();
            WindowFocusListener focusChangeListener = new WindowFocusListener(controller, focusListener);
            focusListener.set(focusChangeListener);
            observer.addOnWindowFocusChangeListener(focusChangeListener);
        } else {
            controller.showIfAllowed();
        }
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
    }
}
