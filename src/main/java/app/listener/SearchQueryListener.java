/*
 * Passes search text typed into or submitted from a SearchView to the LibraryFragment, storing the
 * query on the fragment and scheduling the fragment's tabUpdater on its main handler.
 */
package app.listener;

import android.os.Handler;

import androidx.appcompat.widget.SearchView;

import com.code.app.view.main.library.LibraryFragment;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final LibraryFragment fragment;

    public SearchQueryListener(LibraryFragment libraryFragment) {
        this.fragment = libraryFragment;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        this.fragment.searchQuery = str;
        Handler handler = this.fragment.mainHandler;
        LibraryTabUpdater loggingAnimatorListener = this.fragment.tabUpdater;
        // Removing the pending run before posting debounces input: typing "a", "ab" and "abc"
        // within 300 ms leaves a single run 300 ms after the last change, and that run reads
        // "abc".
        handler.removeCallbacks(loggingAnimatorListener);
        handler.postDelayed(loggingAnimatorListener, 300L);
        // Returning false leaves the SearchView's default handling of the event in place.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        this.fragment.searchQuery = str;
        Handler handler = this.fragment.mainHandler;
        LibraryTabUpdater loggingAnimatorListener = this.fragment.tabUpdater;
        handler.removeCallbacks(loggingAnimatorListener);
        handler.postDelayed(loggingAnimatorListener, 300L);
        return false;
    }
}
