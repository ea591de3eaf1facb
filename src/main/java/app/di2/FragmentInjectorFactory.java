/*
 * Picks, from an integer kind, the fragment type for which a members injector is built.
 * createInjector checks the receiver by casting it to the fragment class for its kind. It then
 * returns a FragmentMembersInjector whose constructor overload is chosen by the static type of a
 * null marker argument, and each overload fixes the same kind number, so both classes stay in
 * step. SwitchingProvider creates these factories through the four-argument constructor with kinds
 * 0 to 15.
 */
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
import com.code.app.view.main.lyriceditor.LyricViewerFragment;
import com.code.app.view.main.dalvilor.FileListFragment;
import com.code.app.view.main.dalvilor.StorageFragment;
import com.code.app.view.main.tageditor.MediaInfoEditorFragment;
import com.code.app.view.more.MoreTabFragment;
import com.code.app.view.more.PrivacyFragment;

public final class FragmentInjectorFactory implements injection.InjectorFactory {
    public final AppComponent component;
    public final ActivityComponent activityComponent;
    /**
     * Set only by the constructors; it selects the branch in createInjector.
     */
    public int kind;

    public FragmentInjectorFactory(AppComponent component, ActivityComponent activityComponent,
                            int kind) {
        this.component = component;
        this.activityComponent = activityComponent;
        this.kind = kind;
    }

    @Override
    public injection.MembersInjector createInjector(Object receiver) {
        switch (kind) {
            // The cast-then-getClass line only checks the receiver: a wrong fragment type throws
            // ClassCastException, and a null throws NullPointerException, before any injector is
            // made.
            case 0:

                ((AlbumListFragment) receiver).getClass();
                // With no marker argument the two-argument overload is chosen, and it sets kind 0.
                return new FragmentMembersInjector(component, activityComponent);
            case 1:

                ((ArtistListFragment) receiver).getClass();
                // The int 0 selects the int-marker overload, which sets kind 1 whatever the value.
                return new FragmentMembersInjector(component, activityComponent, 0);
            case 2:

                ((FileListFragment) receiver).getClass();
                // Casting null to Object resolves to the Object overload, which sets kind 2.
                return new FragmentMembersInjector(component, activityComponent, (Object) null);
            case 3:

                ((FolderListFragment) receiver).getClass();
                return new FragmentMembersInjector(component, activityComponent, (markers.FolderListMarker) null);
            case 4:

                ((GenreListFragment) receiver).getClass();
                // For example, kind 4 passes a Refresher-typed null; that overload sets kind 4, so
                // injectMembers calls getGenreListFragment.
                return new FragmentMembersInjector(component, activityComponent, (Refresher) null);
            case 5:

                ((LibraryFragment) receiver).getClass();
                return new FragmentMembersInjector(component, activityComponent, (TopicItem) null);
            case 6:

                ((LyricEditorFragment) receiver).getClass();
                return new FragmentMembersInjector(component, activityComponent, (LyricEditorMarker) null);
            case 7:

                ((LyricFileListFragment) receiver).getClass();
                return new FragmentMembersInjector(component, activityComponent, (LyricFileListMarker) null);
            case 9:

                ((LyricViewerFragment) receiver).getClass();
                return new FragmentMembersInjector(component, activityComponent, (ActionHost) null);
            case 10:

                ((MediaInfoEditorFragment) receiver).getClass();
                return new FragmentMembersInjector(component, activityComponent, (MediaInfoEditorMarker) null);
            case 11:

                ((MediaListDetailsFragment) receiver).getClass();
                return new FragmentMembersInjector(component, activityComponent, (FetchTopicsContinuation) null);
            case 12:

                ((MediaListFragment) receiver).getClass();
                return new FragmentMembersInjector(component, activityComponent, (MediaListMarker) null);
            case 13:

                ((MoreTabFragment) receiver).getClass();
                return new FragmentMembersInjector(component, activityComponent, (AndroidComponent) null);
            case 14:

                ((PrivacyFragment) receiver).getClass();
                return new FragmentMembersInjector(component, activityComponent, (PrivacyMarker) null);
            // Every kind without its own case here, including 15, ends up in this branch and
            // requires a StorageFragment.
            default:

                ((StorageFragment) receiver).getClass();
                return new FragmentMembersInjector(component, activityComponent, (StorageMarker) null);
        }
    }

    /**
     * The trailing int only selects this overload and is never read; SwitchingProvider calls it
     * with kinds 0 to 15, which pass through unchanged, so for example kind 9 stays 9 and yields a
     * LyricViewerFragment injector.
     */
    public FragmentInjectorFactory(AppComponent component, ActivityComponent activityComponent,
                            int kind, int ignored) {
        // kinds outside 1..15 fall back to 0
        this(component, activityComponent, kind >= 1 && kind <= 15 ? kind : 0);
    }
}
