/*
 * Fills the injected fields of one fragment type, chosen by kind, from the shared AppComponent and
 * the ActivityComponent. injectMembers casts the receiver and dispatches to one private method per
 * fragment. Every method sets a fresh navigator from activityComponent.createNavigator and a
 * view-model factory wrapped by Providers.lazy over activityComponent.fragmentProvider, and most
 * also add a FragmentNavigator from createAppHelper or values from AppComponent providers. The
 * kind is fixed at construction, either directly or through an overload whose marker parameter
 * serves only to pick the number, and the receiver must be the fragment class that matches that
 * kind.
 */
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

public final class FragmentMembersInjector implements injection.MembersInjector {
    public final AppComponent component;
    public final ActivityComponent activityComponent;
    /**
     * Set only by the constructors; it selects the branch in injectMembers.
     */
    public int kind;

    /**
     * The ignored parameter is never read; it only keeps this primary constructor apart from the
     * int-marker overload, which has the same first three parameter types.
     */
    public FragmentMembersInjector(AppComponent component, ActivityComponent activityComponent, int kind, int ignored) {
        this.component = component;
        this.activityComponent = activityComponent;
        this.kind = kind;
    }

    @Override
    public void injectMembers(Object receiver) {
        // A receiver of the wrong class throws ClassCastException in the cast; kind 15, and any
        // kind without a case, goes to getStorageFragment.
        switch (kind) {
            case 0:
                getAlbumListFragment((AlbumListFragment) receiver);
                break;
            case 1:
                getArtistListFragment((ArtistListFragment) receiver);
                break;
            case 2:
                getFileListFragment((FileListFragment) receiver);
                break;
            case 3:
                getFolderListFragment((FolderListFragment) receiver);
                break;
            case 4:
                getGenreListFragment((GenreListFragment) receiver);
                break;
            case 5:
                getLibraryFragment((LibraryFragment) receiver);
                break;
            case 6:
                getLyricEditorFragment((LyricEditorFragment) receiver);
                break;
            case 7:
                getLyricFileListFragment((LyricFileListFragment) receiver);
                break;
            case 9:
                getLyricViewerFragment((LyricViewerFragment) receiver);
                break;
            case 10:
                getMediaInfoEditorFragment((MediaInfoEditorFragment) receiver);
                break;
            case 11:
                getMediaListDetailsFragment((MediaListDetailsFragment) receiver);
                break;
            case 12:
                getMediaListFragment((MediaListFragment) receiver);
                break;
            case 13:
                getMoreTabFragment((MoreTabFragment) receiver);
                break;
            case 14:
                getPrivacyFragment((PrivacyFragment) receiver);
                break;
            default:
                getStorageFragment((StorageFragment) receiver);
                break;
        }
    }

    /**
     * This is the baseline set most fragments here receive: a new navigator, the fragment provider
     * wrapped by Providers.lazy, and a new FragmentNavigator from each createAppHelper call as
     * helper.
     */
    private void getAlbumListFragment(AlbumListFragment instance) {
        instance.navigator = activityComponent.createNavigator();
        instance.viewModelFactory = Providers.lazy(activityComponent.fragmentProvider);
        instance.helper = component.createAppHelper();
    }

    /**
     * Same as the album set, plus the ad manager, which is resolved now from mediaStoreProvider.
     */
    private void getArtistListFragment(ArtistListFragment instance) {
        instance.navigator = activityComponent.createNavigator();
        instance.viewModelFactory = Providers.lazy(activityComponent.fragmentProvider);
        instance.helper = component.createAppHelper();
        instance.adManager = (AdManager) component.mediaStoreProvider.get();
    }

    /**
     * The roles swap here: helper is an AdLoaderWrapper around the resolved ad manager, and the
     * FragmentNavigator goes into listAdapter.
     */
    private void getFileListFragment(FileListFragment instance) {
        instance.navigator = activityComponent.createNavigator();
        instance.viewModelFactory = Providers.lazy(activityComponent.fragmentProvider);
        instance.helper = new AdLoaderWrapper((AdManager) component.mediaStoreProvider.get());
        instance.listAdapter = component.createAppHelper();
    }

    /**
     * Identical to the album set.
     */
    private void getFolderListFragment(FolderListFragment instance) {
        instance.navigator = activityComponent.createNavigator();
        instance.viewModelFactory = Providers.lazy(activityComponent.fragmentProvider);
        instance.helper = component.createAppHelper();
    }

    /**
     * Identical to the album set.
     */
    private void getGenreListFragment(GenreListFragment instance) {
        instance.navigator = activityComponent.createNavigator();
        instance.viewModelFactory = Providers.lazy(activityComponent.fragmentProvider);
        instance.helper = component.createAppHelper();
    }

    /**
     * The album set, plus SharedPreferences resolved now from the application-wide provider.
     */
    private void getLibraryFragment(LibraryFragment instance) {
        instance.navigator = activityComponent.createNavigator();
        instance.viewModelFactory = Providers.lazy(activityComponent.fragmentProvider);
        instance.helper = component.createAppHelper();
        instance.preferences = (SharedPreferences) component.sharedPreferencesProvider.get();
    }

    /**
     * The FragmentNavigator goes into appNavigator; the ad manager is resolved now, while
     * preferences are handed over through Providers.lazy.
     */
    private void getLyricEditorFragment(LyricEditorFragment instance) {
        instance.navigator = activityComponent.createNavigator();
        instance.viewModelFactory = Providers.lazy(activityComponent.fragmentProvider);
        instance.appNavigator = component.createAppHelper();
        instance.adManager = (AdManager) component.mediaStoreProvider.get();
        instance.prefs = Providers.lazy(component.sharedPreferencesProvider);
    }

    /**
     * The album set, plus the ad manager resolved now.
     */
    private void getLyricFileListFragment(LyricFileListFragment instance) {
        instance.navigator = activityComponent.createNavigator();
        instance.viewModelFactory = Providers.lazy(activityComponent.fragmentProvider);
        instance.helper = component.createAppHelper();
        instance.adManager = (AdManager) component.mediaStoreProvider.get();
    }

    /**
     * Identical to the album set.
     */
    private void getLyricViewerFragment(LyricViewerFragment instance) {
        instance.navigator = activityComponent.createNavigator();
        instance.viewModelFactory = Providers.lazy(activityComponent.fragmentProvider);
        instance.helper = component.createAppHelper();
    }

    /**
     * Unlike every other fragment that receives an ad manager, this one gets it through
     * Providers.lazy over mediaStoreProvider rather than as a value resolved here.
     */
    private void getMediaInfoEditorFragment(MediaInfoEditorFragment instance) {
        instance.navigator = activityComponent.createNavigator();
        instance.viewModelFactory = Providers.lazy(activityComponent.fragmentProvider);
        instance.appNavigator = component.createAppHelper();
        instance.adManager = Providers.lazy(component.mediaStoreProvider);
    }

    /**
     * The album set, plus the ad manager resolved now.
     */
    private void getMediaListDetailsFragment(MediaListDetailsFragment instance) {
        instance.navigator = activityComponent.createNavigator();
        instance.viewModelFactory = Providers.lazy(activityComponent.fragmentProvider);
        instance.helper = component.createAppHelper();
        instance.adManager = (AdManager) component.mediaStoreProvider.get();
    }

    /**
     * The album set, plus the ad manager resolved now.
     */
    private void getMediaListFragment(MediaListFragment instance) {
        instance.navigator = activityComponent.createNavigator();
        instance.viewModelFactory = Providers.lazy(activityComponent.fragmentProvider);
        instance.helper = component.createAppHelper();
        instance.adManager = (AdManager) component.mediaStoreProvider.get();
    }

    /**
     * This fragment gets no FragmentNavigator helper. It gets instead a new ArtistListBinding, an
     * IabManager from dataHelperProvider, and fragmentFactory wrapped by Providers.lazy.
     */
    private void getMoreTabFragment(MoreTabFragment instance) {
        instance.navigator = activityComponent.createNavigator();
        instance.viewModelFactory = Providers.lazy(activityComponent.fragmentProvider);
        // resolved but not passed on
        ConfigManager configManager = (ConfigManager) component.mediaPlayerProvider.get();
        // A new binding is made on each injection; its AdConfig comes from the same
        // databaseProvider that the ad-module providers are built on.
        instance.menuManager = new ArtistListBinding(component.application, (AdConfig) component.databaseProvider.get());
        instance.iabManager = (IabManager) component.dataHelperProvider.get();
        instance.themeHelper = Providers.lazy(component.fragmentFactory);
    }

    /**
     * Only the two members that every fragment receives.
     */
    private void getPrivacyFragment(PrivacyFragment instance) {
        instance.navigator = activityComponent.createNavigator();
        instance.viewModelFactory = Providers.lazy(activityComponent.fragmentProvider);
    }

    /**
     * Only the two common members; this method is reached by kind 15 and by any kind without its
     * own case.
     */
    private void getStorageFragment(StorageFragment instance) {
        instance.navigator = activityComponent.createNavigator();
        instance.viewModelFactory = Providers.lazy(activityComponent.fragmentProvider);
    }

    /**
     * Each marker overload ignores its argument's value, and only the parameter's static type
     * selects it, so callers pass a typed null; the overload forwards a fixed kind, here 13 for
     * MoreTabFragment.
     */
    public FragmentMembersInjector(AppComponent component, ActivityComponent activityComponent, AndroidComponent marker) {
        this(component, activityComponent, 13, 0);
    }

    public FragmentMembersInjector(AppComponent component, ActivityComponent activityComponent, PrivacyMarker marker) {
        this(component, activityComponent, 14, 0);
    }

    public FragmentMembersInjector(AppComponent component, ActivityComponent activityComponent, TopicItem marker) {
        this(component, activityComponent, 5, 0);
    }

    public FragmentMembersInjector(AppComponent component, ActivityComponent activityComponent, MediaListMarker marker) {
        this(component, activityComponent, 12, 0);
    }

    /**
     * Without a marker the kind is 0, AlbumListFragment.
     */
    public FragmentMembersInjector(AppComponent component, ActivityComponent activityComponent) {
        this(component, activityComponent, 0, 0);
    }

    /**
     * Any int selects kind 1, ArtistListFragment; the value, which is 0 in createInjector, is not
     * read.
     */
    public FragmentMembersInjector(AppComponent component, ActivityComponent activityComponent, int marker) {
        this(component, activityComponent, 1, 0);
    }

    public FragmentMembersInjector(AppComponent component, ActivityComponent activityComponent, markers.FolderListMarker marker) {
        this(component, activityComponent, 3, 0);
    }

    public FragmentMembersInjector(AppComponent component, ActivityComponent activityComponent, FetchTopicsContinuation marker) {
        this(component, activityComponent, 11, 0);
    }

    public FragmentMembersInjector(AppComponent component, ActivityComponent activityComponent, MediaInfoEditorMarker marker) {
        this(component, activityComponent, 10, 0);
    }

    /**
     * Catches (Object) null, and any argument whose static type matches no more specific overload,
     * and sets kind 2, FileListFragment.
     */
    public FragmentMembersInjector(AppComponent component, ActivityComponent activityComponent, Object marker) {
        this(component, activityComponent, 2, 0);
    }

    /**
     * Kind 15 has no case of its own in injectMembers and reaches getStorageFragment through the
     * default.
     */
    public FragmentMembersInjector(AppComponent component, ActivityComponent activityComponent, StorageMarker marker) {
        this(component, activityComponent, 15, 0);
    }

    public FragmentMembersInjector(AppComponent component, ActivityComponent activityComponent, ActionHost marker) {
        this(component, activityComponent, 9, 0);
    }

    public FragmentMembersInjector(AppComponent component, ActivityComponent activityComponent, LyricEditorMarker marker) {
        this(component, activityComponent, 6, 0);
    }

    /**
     * Kind 8 is the LyricSearchFragment kind, handled by the case 8 that calls
     * getLyricSearchFragment.
     */
    public FragmentMembersInjector(AppComponent component, ActivityComponent activityComponent, AdSchedule marker) {
        this(component, activityComponent, 8, 0);
    }

    public FragmentMembersInjector(AppComponent component, ActivityComponent activityComponent, LyricFileListMarker marker) {
        this(component, activityComponent, 7, 0);
    }

    /**
     * Kind 4, GenreListFragment.
     */
    public FragmentMembersInjector(AppComponent component, ActivityComponent activityComponent, Refresher marker) {
        this(component, activityComponent, 4, 0);
    }
}
