package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.j0_2;

import com.code.app.view.main.MainActivity;
import com.code.app.view.main.dalvilor.FileListViewModel;
import com.code.app.view.main.dalvilor.FileListFragment;
import com.code.app.view.main.dalvilor.StorageFragment;
import com.code.app.view.main.library.LibraryFragment;
import com.code.app.view.main.library.albums.AlbumListFragment;
import com.code.app.view.main.library.albums.AlbumListViewModel;
import com.code.app.view.main.library.artists.ArtistListFragment;
import com.code.app.view.main.library.artists.ArtistListViewModel;
import com.code.app.view.main.library.details.MediaListDetailsFragment;
import com.code.app.view.main.library.folders.FolderListFragment;
import com.code.app.view.main.library.folders.FolderListViewModel;
import com.code.app.view.main.library.genres.GenreListFragment;
import com.code.app.view.main.library.genres.GenreListViewModel;
import com.code.app.view.main.library.lyrics.LyricFileListFragment;
import com.code.app.view.main.library.lyrics.LyricFileListViewModel;
import com.code.app.view.main.library.medialist.MediaListFragment;
import com.code.app.view.main.library.medialist.MediaListViewModel;
import com.code.app.view.main.lyriceditor.LyricEditorFragment;
import com.code.app.view.main.lyriceditor.LyricEditorViewModel;
import com.code.app.view.main.lyriceditor.LyricViewerFragment;
import com.code.app.view.main.tageditor.MediaInfoEditorFragment;
import com.code.app.view.more.MoreMenuViewModel;
import com.code.app.view.more.MoreTabFragment;
import com.code.app.view.more.PrivacyFragment;
import com.code.app.view.more.apps.MoreAppListViewModel;

import app.di.ServiceFactory;
import app.lyric.LyricViewModel;
import app.media2.LibraryViewModel;
import app.media2.ServiceProvider;
import app.tageditor.callbacks.MediaEditorViewModel;
import app.ui.list.FragmentNavigator;
import actions.LibraryActionsFactory;
import billing.ProductListProvider;
import io.ProviderRef;
import media.action.MediaUseCaseExecutor;
import provision.Providers;
import viewmodel.ViewModelFactory;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * MainActivity's graph, made for each activity by ActivityInjectorFactory on the shared
 * AppComponent. injectMembers fills the activity's fields, among them the injector that fills
 * each of the sixteen fragments when it attaches (SwitchingProvider kinds 0..15).
 */
public final class ActivityComponent implements injection.MembersInjector {
    /**
     * Fragment classes by SwitchingProvider kind: kind i yields the injector factory of
     * FRAGMENT_CLASSES[i]; null stands for a fragment that is not in the build yet.
     */
    private static final Class<?>[] FRAGMENT_CLASSES = {
            FileListFragment.class, StorageFragment.class, LyricViewerFragment.class,
            LyricEditorFragment.class, null, LyricFileListFragment.class,
            GenreListFragment.class, MoreTabFragment.class, PrivacyFragment.class,
            LibraryFragment.class, MediaListFragment.class, AlbumListFragment.class,
            ArtistListFragment.class, FolderListFragment.class, MediaListDetailsFragment.class,
            MediaInfoEditorFragment.class};

    public final AppComponent appComponent;
    public final ActivityComponent self = this;
    /**
     * A new MediaUseCaseExecutor per get(), over the media repository (ServiceProvider kind 3).
     */
    public final ProviderRef mediaInteractorProvider;
    /**
     * A new SmartTagInteractor per get() (LibraryActionsFactory kind 0), over the online tag
     * repository (AppComponent.serviceProvider, a FileRepo): context, io scheduler, UI thread.
     */
    public final ProviderRef smartTagInteractorProvider;
    public final ProviderRef errorReportProvider;
    /**
     * Yields a new view-model factory on each get(); a fragment holds it through a lazy, so it
     * makes one on first use.
     */
    public final ProviderRef fragmentProvider;

    public ActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // The providers below must be assigned before createViewModelProviders runs, because the
        // LibraryViewModel entry reads them when the map is built.
        mediaInteractorProvider = new ServiceProvider(appComponent.coverProvider, appComponent.executorProvider, appComponent.dispatcherProvider, 3);
        smartTagInteractorProvider = new LibraryActionsFactory(appComponent.applicationModule, appComponent.executorProvider, appComponent.dispatcherProvider, appComponent.serviceProvider, 0);
        // The app's one ErrorReporter (DialogHelper.INSTANCE).
        errorReportProvider = appComponent.notificationProvider;
        // The map is built once per component and shared by every factory that fragmentProvider
        // yields.
        Map<Class<?>, ProviderRef> viewModelProviders = createViewModelProviders();
        fragmentProvider = () -> new ViewModelFactory(viewModelProviders);
    }

    /**
     * Fills MainActivity's fields. Casting any other receiver throws ClassCastException.
     */
    @Override
    public void injectMembers(Object receiver) {
        MainActivity instance = (MainActivity) receiver;
        // Each injection builds a fresh injector and a fresh class map.
        instance.androidInjector = createAndroidInjector();
        // These fields each take a lazy, so nothing behind them is built until the activity first
        // reads it.
        instance.adManager = Providers.lazy(appComponent.mediaStoreProvider);
        instance.iabManager = Providers.lazy(appComponent.dataHelperProvider);
        instance.assets = Providers.lazy(appComponent.settingsProvider);
        // No factory in the tree makes the products list, so it is taken as a class with a no-arg
        // constructor, made on first use.
        instance.iabProductsProvider = Providers.lazy(() -> new ProductListProvider());
        // ServiceFactory kind 1: the ad config and the preferences.
        instance.promotionManager = Providers.lazy(new ServiceFactory(appComponent.databaseProvider, appComponent.sharedPreferencesProvider, 1));
        instance.appConfigManager = Providers.lazy(appComponent.mediaPlayerProvider);
        // Each lazy calls createNavigator on first use, making a new navigator.
        instance.navigator = Providers.lazy(this::createNavigator);
        // This wraps the same fragmentProvider the component holds, so the activity and its
        // fragments share one view-model map.
        instance.vmf = Providers.lazy(fragmentProvider);
        // interstitialManager and billingManager have no binding left in the components and
        // nothing reads them; they stay unset.
    }

    /**
     * Returns a new instance on each call, like AppComponent.createAppHelper; the activity itself
     * is not part of this graph, so it is made on the application context.
     */
    public FragmentNavigator createNavigator() {
        return new FragmentNavigator(appComponent.application);
    }

    /**
     * MainActivity goes to the AppComponent's injector factory and each fragment class to its
     * SwitchingProvider kind, as dagger-android's map of this component holds them.
     */
    private j0_2 createAndroidInjector() {
        // Lookups are by exact class only, so the map's order does not matter.
        Map<Class<?>, Provider<?>> injectorFactories = new HashMap<>();
        // The activity's entry is in the same map as the fragments'. Injecting MainActivity
        // therefore goes through the AppComponent's factory.
        injectorFactories.put(MainActivity.class, appComponent.mainActivityInjectorProvider);
        for (int kind = 0; kind < FRAGMENT_CLASSES.length; kind++) {
            // Kind 4 has no class and gets no entry. Injecting a class without an entry throws
            // IllegalArgumentException in j0_2.
            if (FRAGMENT_CLASSES[kind] == null) {
                continue;
            }
            // The kind is the array index, so reordering FRAGMENT_CLASSES changes which factory
            // each class receives.
            injectorFactories.put(FRAGMENT_CLASSES[kind], new SwitchingProvider(this, kind));
        }
        return new j0_2(injectorFactories);
    }

    /**
     * One provider per view model the fragments ask the factory for. Each get() makes a new view
     * model; the fragment's or activity's ViewModelStore keeps it.
     */
    private Map<Class<?>, ProviderRef> createViewModelProviders() {
        // The lambdas below call context.get() each time a view model is made, not once here.
        ProviderRef context = appComponent.applicationModule;
        Map<Class<?>, ProviderRef> providers = new LinkedHashMap<>();
        // Unlike the lambdas, this entry captures the two interactor providers as they stand when
        // the map is built.
        providers.put(LibraryViewModel.class, new ServiceProvider(context, mediaInteractorProvider, smartTagInteractorProvider, 0));
        // The view models without dependencies, as the app's no-arg switching provider
        // (app.factory.ViewModelFactory, not built: it needs classes that exist nowhere) makes them.
        providers.put(AlbumListViewModel.class, AlbumListViewModel::new);
        providers.put(FolderListViewModel.class, FolderListViewModel::new);
        providers.put(LyricViewModel.class, LyricViewModel::new);
        providers.put(MoreMenuViewModel.class, MoreMenuViewModel::new);
        providers.put(MoreAppListViewModel.class, MoreAppListViewModel::new);
        providers.put(ArtistListViewModel.class, () -> new ArtistListViewModel((Context) context.get()));
        providers.put(GenreListViewModel.class, () -> new GenreListViewModel((Context) context.get()));
        providers.put(LyricFileListViewModel.class, () -> new LyricFileListViewModel((Context) context.get()));
        providers.put(MediaListViewModel.class, () -> {
            MediaListViewModel viewModel = new MediaListViewModel((Context) context.get());
            // Each view model gets its own executor, made eagerly; the tag interactor and error
            // report stay lazy.
            viewModel.mediaListInteractor = (MediaUseCaseExecutor) mediaInteractorProvider.get();
            viewModel.smartTagInteractor = Providers.lazy(smartTagInteractorProvider);
            viewModel.errorReport = Providers.lazy(errorReportProvider);
            return viewModel;
        });
        providers.put(FileListViewModel.class, () -> {
            FileListViewModel viewModel = new FileListViewModel((Context) context.get());
            viewModel.smartTagInteractor = Providers.lazy(smartTagInteractorProvider);
            viewModel.mediaListInteractor = (MediaUseCaseExecutor) mediaInteractorProvider.get();
            viewModel.errorReport = Providers.lazy(errorReportProvider);
            return viewModel;
        });
        providers.put(LyricEditorViewModel.class, () -> {
            LyricEditorViewModel viewModel = new LyricEditorViewModel((Context) context.get());
            // Preferences are fetched when the view model is made, not lazily.
            viewModel.preferences = (SharedPreferences) appComponent.sharedPreferencesProvider.get();
            viewModel.mediaListInteractor = (MediaUseCaseExecutor) mediaInteractorProvider.get();
            viewModel.errorReport = Providers.lazy(errorReportProvider);
            return viewModel;
        });
        providers.put(MediaEditorViewModel.class, () -> {
            // The no-arg constructor runs before the context field is set, so context is still
            // null inside the constructor.
            MediaEditorViewModel viewModel = new MediaEditorViewModel();
            viewModel.context = (Context) context.get();
            viewModel.smartTagInteractor = Providers.lazy(smartTagInteractorProvider);
            // Here the media interactor is lazy, unlike the eager executor given to the other view
            // models.
            viewModel.mediaInteractor = Providers.lazy(mediaInteractorProvider);
            viewModel.errorReport = Providers.lazy(errorReportProvider);
            return viewModel;
        });
        return providers;
    }
}
