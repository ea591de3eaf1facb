/*
 * Dismisses a bottom sheet when the hosting activity's lifecycle reaches stopped, then stops
 * observing. The variant chooses how the target is read: 0 treats it as a
 * BottomSheetDialogFragment and dismisses that fragment's dialog, while any other value treats it
 * as a BottomSheetDialog. Every other lifecycle callback is empty, so registering this observer
 * has an effect only on stop.
 */
package app.sheetview.listeners;

import android.app.Dialog;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class LifecycleDismisser implements androidx.lifecycle.DefaultLifecycleObserver {
    public final int variant;
    public final Context context;
    /**
     * Must match the type the variant expects; a mismatch throws ClassCastException in onStop,
     * after the observer has already been removed.
     */
    public final Object target;

    public LifecycleDismisser(int i, Context context, Object obj) {
        this.variant = i;
        this.context = context;
        this.target = obj;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        int i = this.variant;
        Context context = this.context;
        Object obj = this.target;
        ComponentActivity activity = null;
        switch (i) {
            case 0:
                // The observer is removed only when the context is an AppCompatActivity. With any
                // other context it stays registered, so each later stop dismisses again. Removing
                // it before dismissing keeps one stop from triggering a second dismissal.
                if (context instanceof AppCompatActivity) {
                    activity = (AppCompatActivity) context;
                }
                if (activity != null) {
                    Lifecycle lifecycle = activity.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.removeObserver(this);
                    }
                }
                // A fragment with no dialog yields null, and then nothing is dismissed.
                Dialog dialog = ((BottomSheetDialogFragment) obj).getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                if (context instanceof AppCompatActivity) {
                    activity = (AppCompatActivity) context;
                }
                if (activity != null) {
                    Lifecycle lifecycle2 = activity.getLifecycle();
                    if (lifecycle2 != null) {
                        lifecycle2.removeObserver(this);
                    }
                }
                ((BottomSheetDialog) obj).dismiss();
                return;
        }
    }
}
