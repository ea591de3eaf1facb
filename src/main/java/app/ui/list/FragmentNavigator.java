/*
 * Adds a fragment over the main content as its own back-stack entry. When a callback is given, it
 * also hands that fragment back once the FragmentManager can find it by tag. The static
 * showOverlayFragment does the work; an instance only holds a Context.
 */
package app.ui.list;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Date;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import kotlin.jvm.functions.Function1;

public final class FragmentNavigator {
    @NonNull
    public final Context context;

    public static void showOverlayFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @Nullable Function1 resultCallback) {
        // A commit after state is saved throws, so the method returns without showing anything in
        // that case or once the manager is destroyed.
        if (fragmentManager.isStateSaved() || fragmentManager.isDestroyed()) {
            return;
        }

        // The current time in milliseconds becomes both the fragment tag and the back-stack name,
        // which the listener later looks up.
        String tag = String.valueOf((new Date()).getTime());
        if (resultCallback != null) {
            // Registered before the commit so that it sees the back-stack change this commit
            // causes.
            FragmentManager.OnBackStackChangedListener result = new FragmentResultListener(fragmentManager, tag, resultCallback);

            fragmentManager.addOnBackStackChangedListener(result);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Added rather than replaced, so the fragment below stays in place under the overlay.
        transaction.add(R.id.mainContentOver, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    public FragmentNavigator(@NonNull Context context) {
        this.context = context;
    }
}
