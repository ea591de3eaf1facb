/*
 * Reloads the library fragment's tab list when the "key_library_tab_list" preference changes, by
 * giving the fragment's adapter a freshly loaded tab list and telling it to refresh.
 */
package app.listener;

import android.content.Context;
import android.content.SharedPreferences;

import com.code.app.view.main.library.LibraryFragment;

import app.inject.ServiceHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final LibraryFragment fragment;

    public PreferenceChangeListener(LibraryFragment libraryFragment) {
        this.fragment = libraryFragment;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        LibraryFragment libraryFragment = this.fragment;
        int marker = LibraryFragment.DEFAULT_TAB;
        Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
        // The hash comparison is a quick filter and equals confirms the key, so any other key or a
        // null key is ignored.
        if (str != null && str.hashCode() == -53298196 && str.equals("key_library_tab_list")) {
            Context context = libraryFragment.getContext();
            // Without a context nothing is reloaded, but an unset adapter throws instead of being
            // skipped.
            if (context != null) {
                LibraryTabAdapter tabAdapter = libraryFragment.adapter;
                if (tabAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                tabAdapter.tabs = ServiceHelper.loadLibraryTabs(context);
                // notifyDataSetChanged must follow the assignment so the pager rebuilds its pages
                // from the new list.
                tabAdapter.notifyDataSetChanged();
            }
        }
    }
}
