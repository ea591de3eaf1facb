/*
 * Starts file-system observers on the external storage roots for a LibraryViewModel the first time
 * it runs. invokeSuspend reads the app's external cache directories and cuts each path at
 * "/Android" to get a storage root. If the view model's watcher group holds no observers yet, it
 * creates a PathObserver for each root, wired to the view model's mediaCallback, starts it and
 * stores it in that group's list. That list in fileWatchers.value is the shared state that decides
 * whether registration happens. The body completes in one pass and returns Unit.
 */
package app.media2;

import android.os.Build;

import app.fileobserver.PathObserver;
import app.watchers.WatcherGroup;

import java.io.File;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;

public final class CacheDirWatcherCoroutine extends po.g_2 implements Function2<Object, Object, Object> {
    /**
     * The view model whose context, fileWatchers and mediaCallback the body reads; create copies
     * it into each new instance.
     */
    public final LibraryViewModel this$0;

    public CacheDirWatcherCoroutine(LibraryViewModel libraryViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = libraryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheDirWatcherCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance for the given continuation, runs its body and returns
        // Unit whatever the body returned.
        CacheDirWatcherCoroutine cacheDirWatcherCoroutine = (CacheDirWatcherCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cacheDirWatcherCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LibraryViewModel libraryViewModel = this.this$0;
        WatcherGroup currentFileExplorer = libraryViewModel.fileWatchers;
        // With no watcher group on the view model, nothing is registered and the call just returns
        // Unit.
        if (currentFileExplorer != null) {
            File[] externalCacheDirs = libraryViewModel.context.getExternalCacheDirs();
            Intrinsics.checkNotNullExpressionValue(externalCacheDirs, "getExternalCacheDirs(...)");
            // getExternalCacheDirs can hold null entries for storage that is not available, so
            // those are dropped before any path is read.
            ArrayList cacheDirs = (ArrayList) kotlin.collections.ArraysKt.filterNotNull(externalCacheDirs);
            ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cacheDirs, 10));
            for (File file : (ArrayList<File>) cacheDirs) {
                // For example, "/storage/emulated/0/Android/data/pkg/cache" yields
                // "/storage/emulated/0"; a path without "/Android" is kept whole because split
                // then returns a single element.
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                // Storage root: the part of the path before "/Android"
                arrayList.add((String) StringsKt.split(absolutePath, new String[]{"/Android"}, false, 0).get(0));
            }
            WatcherOwnerHolder mediaCallback = libraryViewModel.mediaCallback;
            Intrinsics.checkNotNullParameter(mediaCallback, "fileEventListener");
            // Started observers are appended to this same list, so a later run finds it non-empty
            // and skips the loop below.
            ArrayList pathsToWatch = (ArrayList) currentFileExplorer.value;
            // Observers are only registered once
            if (pathsToWatch.isEmpty()) {
                for (String str : arrayList) {
                    // On API 29 and above the observer is built from a File, and below that from
                    // the path string; both get the same listener.
                    PathObserver observer = Build.VERSION.SDK_INT >= 29 ? new PathObserver(new File(str), mediaCallback) : new PathObserver(str, mediaCallback);
                    observer.startWatching();
                    pathsToWatch.add(observer);
                    androidx.recyclerview.widget.n0_2.o(new Object[0]);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
