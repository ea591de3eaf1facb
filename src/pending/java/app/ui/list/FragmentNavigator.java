package app.ui.list;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Date;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

import kotlin.jvm.functions.Function1;

public final class FragmentNavigator {
    @NonNull
    public final Context context;

    /**
     * Adds the fragment over the main content as a back stack entry, optionally reporting it to
     * resultCallback once it is found by its tag.
     */
    public static void showOverlayFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @Nullable Function1 resultCallback) {
        // Does nothing when the manager cannot take a new transaction.
        if (fragmentManager.M() || fragmentManager.H) {
            return;
        }

        // The current time in milliseconds is the tag and back stack name, so two calls in the
        // same millisecond share a tag.
        String tag = String.valueOf((new Date()).getTime());
        if (resultCallback != null) {
            FragmentManager.OnBackStackChangedListener result = new FragmentResultListener(fragmentManager, tag, resultCallback);

            if (fragmentManager.l == null) {
                fragmentManager.l = new ArrayList();
            }

            fragmentManager.l.add((FragmentManager.OnBackStackChangedListener) result);
        }

        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.doAddOp(R.id.mainContentOver, fragment, tag, 1);
        transaction.addToBackStack(tag);
        transaction.h();
    }

    public FragmentNavigator(@NonNull Context context) {
        this.context = context;
    }
}
