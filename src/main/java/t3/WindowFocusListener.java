/*
 * One-shot focus listener that unregisters itself on its first callback and, if the window then
 * has focus, asks the controller to try showing an interstitial.
 */
package t3;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final InterstitialController controller;
    /**
     * Holds this listener itself, set by InterstitialLifecycleObserver before registration, so
     * removal can pass the same instance.
     */
    public final AtomicReference<ViewTreeObserver.OnWindowFocusChangeListener> focusListener;

    public WindowFocusListener(InterstitialController controller, AtomicReference<ViewTreeObserver.OnWindowFocusChangeListener> focusListener) {
        this.controller = controller;
        this.focusListener = focusListener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        InterstitialController controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        AtomicReference focusListener = this.focusListener;
        Intrinsics.checkNotNullParameter(focusListener, "$focusListener");

        Activity currentActivity = controller.currentActivity;
        View view;
        // Removal uses the controller's current activity at callback time; if there is no
        // activity, content view or tree observer, the listener stays registered.
        if (currentActivity != null && (view = currentActivity.findViewById(android.R.id.content)) != null) {
            ViewTreeObserver treeObserver = view.getViewTreeObserver();
            if (treeObserver != null) {
                treeObserver.removeOnWindowFocusChangeListener((ViewTreeObserver.OnWindowFocusChangeListener) focusListener.get());
            }
        }

        // A focus loss still removes the listener, so no show is attempted until the observer's
        // next onStart.
        if (hasFocus) {
            controller.showIfAllowed();
        }
    }

}
