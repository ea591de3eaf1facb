/*
 * Builds the application-wide provider graph once, in the constructor, from an AppDirectories, two
 * ServiceHelper instances and the Application, then fills MainApplication's fields. Each
 * ProviderRef is built from providers assigned on earlier lines, so the order of the assignments
 * is a dependency order. injectMembers pulls shared preferences, the ad manager and the config
 * manager from that graph, and gives MainApplication an injector lookup for MainActivity.
 * FragmentMembersInjector reads the same public provider fields and createAppHelper when it fills
 * fragments, so this one component is shared state for every fragment injection.
 */
package app.di2;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.j0_2;

import common.ActionRepository;
import common.ApplicationComponent;

import com.code.app.MainApplication;
import com.code.app.view.main.MainActivity;

import app.media.MediaTagSearcherProvider;
import app.media2.ServiceProvider;
import app.di.AppBootstrapFactory;
import app.di.ServiceFactory;
import app.inject.AdModuleProvider;
import app.inject.CoreServiceProvider;
import app.inject.ServiceHelper;
import app.inject.StaticServerApiProvider;
import app.inject.StoreApiProvider;
import app.inject.SystemServiceProvider;
import app.ads.AdManager;
import app.config.ConfigManager;
import app.ui.list.FragmentNavigator;
import app.support.CommonUtils;
import actions.LibraryActionsFactory;
import viewmodel.ViewModelFactoryProvider;
import app.threads.AppDirectories;
import assets.AppAssets;
import provision.Providers;
import provision.InstanceProvider;
import io.ProviderRef;
import dialogs.DialogHelper;
import files.OkioFiles;
import certificates.CertificateChain;

public final class AppComponent implements injection.MembersInjector {
    public final AppComponent self = this;
    /**
     * Kind 16 matches none of the cases 0 to 15 in SwitchingProvider.get, so it reaches the
     * default branch, and every get returns a new ActivityInjectorFactory over this component.
     */
    public SwitchingProvider mainActivityInjectorProvider;
    /**
     * Wraps the Application so it can be passed as a provider; many of the graph's providers take
     * it as an input.
     */
    public InstanceProvider applicationModule;
    /**
     * The ProviderRef fields from here on are assigned only in the constructor; some are also read
     * by injectMembers and by FragmentMembersInjector.
     */
    public ProviderRef sharedPreferencesProvider;
    public ProviderRef settingsProvider;
    public ProviderRef dataHelperProvider;
    public ProviderRef databaseProvider;
    public ProviderRef repositoryProvider;
    public ProviderRef contextProvider;
    public ProviderRef preferenceProvider;
    public ProviderRef mediaRepositoryProvider;
    public ProviderRef playlistProvider;
    public ProviderRef lyricsProvider;
    public ProviderRef mediaStoreProvider;
    public ProviderRef executorProvider;
    public ProviderRef dispatcherProvider;
    public ProviderRef mediaPlayerProvider;
    public ProviderRef fileProvider;
    public ProviderRef folderProvider;
    public ProviderRef storageProvider;
    public ProviderRef dalviLorProvider;
    public ProviderRef artworkProvider;
    public ProviderRef glideProvider;
    public ProviderRef imageLoaderProvider;
    public ProviderRef coverProvider;
    public ProviderRef tagProvider;
    public ProviderRef tagWriterProvider;
    public ProviderRef tagReaderProvider;
    public ProviderRef tagEditorProvider;
    public ProviderRef serviceProvider;
    public ProviderRef notificationProvider;
    public ProviderRef widgetProvider;
    /**
     * Unlike the ProviderRef fields, this one is not wrapped by Providers.ref; MoreTabFragment
     * receives it through Providers.lazy as themeHelper.
     */
    public ViewModelFactoryProvider fragmentFactory;
    /**
     * Used by createAppHelper and by the MoreTabFragment menu binding.
     */
    public final Application application;

    /**
     * The two ServiceHelper arguments are not interchangeable: sAdHelper feeds the database and
     * ad-module chain, while SAdHelper feeds shared preferences, files, folders, storage and the
     * tag providers.
     */
    public AppComponent(AppDirectories appDirectories, ServiceHelper sAdHelper, ServiceHelper SAdHelper, Application application) {

        this.application = application;
        // Built before the null check, so this field is already set even when construction then
        // throws.
        mainActivityInjectorProvider = new SwitchingProvider(this, 16);
        // A null application fails here, before any provider captures it; by this point the
        // application field has already been assigned.
        if (application == null) {
            throw new NullPointerException("instance cannot be null");
        }
        applicationModule = new InstanceProvider(application);
        // Read directly by injectMembers and LibraryFragment and lazily by LyricEditorFragment; it
        // is also an input to the image loader, the tag reader and the tag searcher.
        sharedPreferencesProvider = Providers.ref(new CoreServiceProvider(SAdHelper, applicationModule, 2));
        settingsProvider = Providers.ref(ActionRepository.INSTANCE);
        dataHelperProvider = Providers.ref(new ViewModelFactoryProvider(applicationModule, 8));
        // Six AdModuleProviders below take this provider directly and differ only in their kind
        // number; MoreTabFragment also reads its value as an AdConfig.
        databaseProvider = Providers.ref(new AdModuleProvider(sAdHelper, Providers.ref(new ServiceFactory(dataHelperProvider, applicationModule, 0)), 2));
        repositoryProvider = Providers.ref(new AdModuleProvider(sAdHelper, databaseProvider, 3));
        contextProvider = Providers.ref(new AdModuleProvider(sAdHelper, databaseProvider, 7));
        preferenceProvider = Providers.ref(new ServiceProvider(sAdHelper, applicationModule, databaseProvider));
        mediaRepositoryProvider = Providers.ref(new AdModuleProvider(sAdHelper, databaseProvider, 1));
        playlistProvider = Providers.ref(new AdModuleProvider(sAdHelper, databaseProvider, 4));
        lyricsProvider = Providers.ref(new AdModuleProvider(sAdHelper, databaseProvider, 5));
        // The outer AdModuleProvider wraps an AppBootstrapFactory built from seven providers
        // assigned above, plus a kind 6 AdModuleProvider and databaseProvider, so this line must
        // follow all of them; its value becomes the AdManager.
        mediaStoreProvider = Providers.ref(new AdModuleProvider(sAdHelper, Providers.ref(new AppBootstrapFactory(settingsProvider, repositoryProvider, contextProvider, preferenceProvider, mediaRepositoryProvider, playlistProvider, lyricsProvider, Providers.ref(new AdModuleProvider(sAdHelper, databaseProvider, 6)), databaseProvider)), 0));
        executorProvider = Providers.ref(new SystemServiceProvider(appDirectories, 2));
        // Combines the directories with the CertificateChain singleton.
        dispatcherProvider = Providers.ref(new CoreServiceProvider(appDirectories, Providers.ref(CertificateChain.INSTANCE), 3));
        // Its value is cast to ConfigManager; it is built through a LibraryActionsFactory over
        // executorProvider and dispatcherProvider, so those two lines must come first.
        mediaPlayerProvider = Providers.ref(new ServiceFactory(applicationModule, new LibraryActionsFactory(applicationModule, executorProvider, dispatcherProvider, Providers.ref(CommonUtils.ZERO_TOKEN), 4), 3));
        fileProvider = Providers.ref(new CoreServiceProvider(SAdHelper, applicationModule, 1));
        folderProvider = Providers.ref(new SystemServiceProvider(SAdHelper, 0));
        storageProvider = Providers.ref(new SystemServiceProvider(SAdHelper, 1));
        // Depends on storageProvider, which is assigned on the line above.
        dalviLorProvider = Providers.ref(new CoreServiceProvider(SAdHelper, storageProvider, 0));
        // Needs fileProvider, folderProvider, dalviLorProvider and storageProvider already
        // set.
        artworkProvider = Providers.ref(new ViewModelFactoryProvider(Providers.ref(new ServiceProvider(applicationModule, Providers.ref(new StaticServerApiProvider(SAdHelper, fileProvider, folderProvider, dalviLorProvider, storageProvider, settingsProvider)), executorProvider, 1)), 7));
        // Wraps a static value taken from a Glide library class.
        glideProvider = Providers.ref(com.bumptech.glide.c_2.l);
        imageLoaderProvider = Providers.ref(new ServiceProvider(applicationModule, sharedPreferencesProvider, glideProvider, 2));
        coverProvider = Providers.ref(new ServiceFactory(imageLoaderProvider, glideProvider, 2));
        // This line, tagWriterProvider and tagEditorProvider build StoreApiProviders with the same
        // four inputs and differ only in kind: 1, 2 and 0.
        tagProvider = Providers.ref(new StoreApiProvider(SAdHelper, fileProvider, folderProvider, dalviLorProvider, 1));
        tagWriterProvider = Providers.ref(new StoreApiProvider(SAdHelper, fileProvider, folderProvider, dalviLorProvider, 2));
        tagReaderProvider = Providers.ref(new ViewModelFactoryProvider(sharedPreferencesProvider, 6));
        tagEditorProvider = Providers.ref(new StoreApiProvider(SAdHelper, fileProvider, folderProvider, dalviLorProvider, 0));
        // The tag searcher takes all four tag providers plus the image loader and Glide providers,
        // so every one of them must be assigned before this line.
        serviceProvider = Providers.ref(new ServiceProvider(Providers.ref(new MediaTagSearcherProvider(applicationModule, sharedPreferencesProvider, fileProvider, tagProvider, tagWriterProvider, tagReaderProvider, tagEditorProvider, Providers.ref(new ViewModelFactoryProvider(sharedPreferencesProvider, 5)), imageLoaderProvider, glideProvider)), imageLoaderProvider, glideProvider, 4));
        notificationProvider = Providers.ref(DialogHelper.INSTANCE);
        widgetProvider = Providers.ref(OkioFiles.INSTANCE);
        // Built without Providers.ref, like the field's declaration notes.
        fragmentFactory = new ViewModelFactoryProvider(applicationModule, 1);
    }

    @Override
    public void injectMembers(Object receiver) {
        // Throws ClassCastException if the receiver is not a MainApplication.
        MainApplication instance = (MainApplication) receiver;
        // The listener wraps, in a j0_2, whatever ApplicationComponent.injectorFor builds from
        // MainActivity.class and mainActivityInjectorProvider.
        instance.visibilityListener = new j0_2(ApplicationComponent.injectorFor(MainActivity.class, mainActivityInjectorProvider));
        instance.preferences = (SharedPreferences) sharedPreferencesProvider.get();
        // resolved but not kept
        AppAssets appAssets = (AppAssets) settingsProvider.get();
        // The same provider supplies the ad manager to several fragments, so the application and
        // those fragments draw on one source.
        instance.adManager = (AdManager) mediaStoreProvider.get();
        // The ConfigManager comes from mediaPlayerProvider, the same provider that MoreTabFragment
        // resolves without keeping the result.
        instance.configManager = (ConfigManager) mediaPlayerProvider.get();
    }

    /**
     * Every call allocates a new FragmentNavigator bound to the application, so no two fragments
     * share one.
     */
    public FragmentNavigator createAppHelper() {
        return new FragmentNavigator(application);
    }
}
