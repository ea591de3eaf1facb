package app.sheetview.listeners;

import android.app.Dialog;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.a0_2;

import sheets.SheetDialog;
import sheets.SheetDialogFragment;

/**
 * Lifecycle observer that dismisses a dialog when the owner stops. It first unregisters itself, so
 * it acts at most once per registration.
 */
public final class LifecycleDismisser implements androidx.lifecycle.f_2 {
    public final int variant;
    public final Context context;
    public final Object target;

    public LifecycleDismisser(int i, Context context, Object obj) {
        this.variant = i;
        this.context = context;
        this.target = obj;
    }

    @Override
    public final void e(a0_2 owner) {
    }

    @Override
    public final void f(a0_2 owner) {
    }

    @Override
    public final void j(a0_2 owner) {
    }

    @Override
    public final void onDestroy(a0_2 owner) {
    }

    @Override
    public final void onStart(a0_2 owner) {
    }

    @Override
    public final void onStop(a0_2 owner) {
        int i = this.variant;
        Context context = this.context;
        Object obj = this.target;
        ComponentActivity activity = null;
        switch (i) {
            case 0:
                // Only an AppCompatActivity context has a lifecycle to unregister from; with any
                // other context the dialog is still dismissed.
                if (context instanceof AppCompatActivity) {
                    activity = (AppCompatActivity) context;
                }
                if (activity != null) {
                    Lifecycle lifecycle = activity.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.b(this);
                    }
                }
                // Variant 0 targets a SheetDialogFragment, whose dialog may be null, for example
                // before it is created; the default variant targets a SheetDialog directly.
                Dialog dialog = ((SheetDialogFragment) obj).getDialog();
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
                        lifecycle2.b(this);
                    }
                }
                ((SheetDialog) obj).dismiss();
                return;
        }
    }
}
