// Not-built remainder of app.di2.FragmentMembersInjector: the cases for the fragments that are not in the build yet
// (LyricSearchFragment); the built part is in src/main/java/app/di2/FragmentMembersInjector.java.
package app.di2;

import android.content.SharedPreferences;

import com.code.app.view.main.library.LibraryFragment;
import com.code.app.view.main.library.albums.AlbumListFragment;
import com.code.app.view.main.library.artists.ArtistListFragment;
import com.code.app.view.main.library.details.MediaListDetailsFragment;
import com.code.app.view.main.library.folders.FolderListFragment;
import com.code.app.view.main.library.genres.GenreListFragment;
import com.code.app.view.main.library.lyrics.LyricFileListFragment;
import com.code.app.view.main.library.medialist.MediaListFragment;
import com.code.app.view.main.lyriceditor.LyricEditorFragment;
import com.code.app.view.main.lyriceditor.LyricSearchFragment;
import com.code.app.view.main.lyriceditor.LyricViewerFragment;
import com.code.app.view.main.dalvilor.FileListFragment;
import com.code.app.view.main.dalvilor.StorageFragment;
import com.code.app.view.main.tageditor.MediaInfoEditorFragment;
import com.code.app.view.more.MoreTabFragment;
import com.code.app.view.more.PrivacyFragment;

import app.ads.AdManager;
import app.ads.AdConfig;
import app.ads2.AdLoaderWrapper;
import app.config.ConfigManager;
import billing.IabManager;
import l3.ArtistListBinding;
import provision.Providers;

/**
 * Holds the kind 8 dispatch of injectMembers and the LyricSearchFragment filler; kind, component
 * and activityComponent are the fields of app.di2.FragmentMembersInjector.
 */
public final class FragmentMembersInjector {
    void injectMembers(Object receiver) {
        switch (kind) {
            // Kind 8 is set by the AdSchedule marker overload, the one createInjector uses for
            // LyricSearchFragment.
            case 8:
                // The cast throws ClassCastException if the receiver is not a LyricSearchFragment.
                getLyricSearchFragment((LyricSearchFragment) receiver);
                break;
        }
    }

    /**
     * Gives only the two members that every fragment receives: a new navigator from the activity
     * component, and its fragment provider wrapped by Providers.lazy; there is no
     * FragmentNavigator, ad manager or preferences.
     */
    private void getLyricSearchFragment(LyricSearchFragment instance) {
        instance.navigator = activityComponent.createNavigator();
        instance.viewModelFactory = Providers.lazy(activityComponent.fragmentProvider);
    }
}
