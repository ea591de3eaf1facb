/*
 * Builds objects on demand for dependency injection. Each instance is configured with a kind and
 * with suppliers, and get() pulls from those suppliers to construct the matching product. Kinds 0
 * to 4 come from the four-argument constructor, which stores its third supplier in the Object
 * field dependency; that supplier is cast back when read. Kind 5 comes from the AdModule
 * constructor, where dependency holds the module itself. Every call to get() constructs a new
 * object.
 */
package app.media2;

import admodule.AdModule;

import app.ads.AdConfig;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.data.mapper.MediaEntityMapper;
import app.data.media.FileRepo;
import app.data.media.MediaRepo;

import inject.DependencyProvider;

import io.InstanceSource;

import executor.PostExecutionThread;

import io.reactivex.rxjava3.core.Scheduler;

import app.media.MediaLibrary;
import app.media.MediaTagSearcher;
import app.media.TagServices;

import smarttag.SmartTagInteractor;

import t3.InterstitialController;

import service.AppService;

import media.action.MediaUseCaseExecutor;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceProvider implements DependencyProvider {
    public final int kind;
    public final InstanceSource firstProvider;
    public final InstanceSource secondProvider;
    /**
     * Holds an InstanceSource for kinds 0 to 4 and an AdModule for kind 5, and get() casts it
     * according to the kind.
     */
    public final Object dependency;

    /**
     * The kind parameter comes last here and is expected to be 0 to 4.
     */
    public ServiceProvider(InstanceSource firstProvider, InstanceSource secondProvider, InstanceSource thirdProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.dependency = thirdProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.firstProvider.get();
                // The view model is built with only the context, and then both interactors are
                // assigned to its public fields. This branch sets both before returning, which the
                // view model's queries and onCleared require.
                LibraryViewModel libraryViewModel = new LibraryViewModel(context);
                libraryViewModel.mediaInteractor = (MediaUseCaseExecutor) this.secondProvider.get();
                libraryViewModel.smartTagInteractor = (SmartTagInteractor) ((InstanceSource) this.dependency).get();
                return libraryViewModel;
            case 1:
                Context context2 = (Context) this.firstProvider.get();
                AppService tagSource = (AppService) this.secondProvider.get();
                Scheduler serializer = (Scheduler) ((InstanceSource) this.dependency).get();
                return new TagServices(context2, tagSource, serializer);
            case 2:
                Context context3 = (Context) this.firstProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.secondProvider.get();
                MediaEntityMapper database = (MediaEntityMapper) ((InstanceSource) this.dependency).get();
                return new MediaLibrary(context3, sharedPreferences, database);
            case 3:
                MediaRepo mediaRepository = (MediaRepo) this.firstProvider.get();
                Scheduler serializer2 = (Scheduler) this.secondProvider.get();
                PostExecutionThread taskScheduler = (PostExecutionThread) ((InstanceSource) this.dependency).get();
                return new MediaUseCaseExecutor(mediaRepository, serializer2, taskScheduler);
            case 4:
                MediaTagSearcher mediaScanner = (MediaTagSearcher) this.firstProvider.get();
                MediaLibrary mediaLibrary = (MediaLibrary) this.secondProvider.get();
                MediaEntityMapper database2 = (MediaEntityMapper) ((InstanceSource) this.dependency).get();
                return new FileRepo(mediaScanner, mediaLibrary, database2);
            default:
                // Serves kind 5. The supplied context must be an Application, because it is cast
                // to one for InterstitialController.
                AdModule adModule = (AdModule) this.dependency;
                Context context4 = (Context) this.firstProvider.get();
                AdConfig adSettings = (AdConfig) this.secondProvider.get();
                adModule.getClass();
                Intrinsics.checkNotNullParameter(context4, "context");
                Intrinsics.checkNotNullParameter(adSettings, "adSettings");
                return new InterstitialController((Application) context4, adSettings);
        }
    }

    /**
     * Fixes the kind at 5, so get() takes the default branch.
     */
    public ServiceProvider(AdModule adModule, InstanceSource firstProvider, InstanceSource secondProvider) {
        this.kind = 5;
        this.dependency = adModule;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
