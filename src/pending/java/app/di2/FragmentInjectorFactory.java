// Not-built remainder of app.di2.FragmentInjectorFactory: the cases for the fragments that are not in the build yet
// (LyricSearchFragment); the built part is in src/main/java/app/di2/FragmentInjectorFactory.java.
package app.di2;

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

/**
 * Holds the kind 8 branch of createInjector, for LyricSearchFragment; kind, component and
 * activityComponent are the fields declared in app.di2.FragmentInjectorFactory.
 */
public final class FragmentInjectorFactory {
    injection.MembersInjector createInjector(Object receiver) {
        switch (kind) {
            // Kind 8 comes from SwitchingProvider kind 4; the cast-then-getClass line throws
            // unless the receiver is a LyricSearchFragment.
            case 8:

                ((LyricSearchFragment) receiver).getClass();
                // The AdSchedule-typed null selects the overload that fixes kind 8, so
                // injectMembers later calls getLyricSearchFragment.
                return new FragmentMembersInjector(component, activityComponent, (AdSchedule) null);
        }
    }
}
