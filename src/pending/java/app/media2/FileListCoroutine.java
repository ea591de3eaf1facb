/*
 * Builds a MediaScanAction from a path list and the refresh flag, and returns it as the
 * coroutine's result without executing it. When the list is null, it uses the absolute paths of
 * the storage roots that StorageHelper.listRoots returns for the view model's context.
 */
package app.media2;


import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import app.storage.StorageHelper;

import functions.BiCallback;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import suspension.SuspendBlock;

import media.action.MediaScanAction;

import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;

public final class FileListCoroutine extends SuspendBlock implements BiCallback {
    public final List paths;
    public final LibraryViewModel viewModel;
    public final boolean refresh;

    public FileListCoroutine(List list, LibraryViewModel libraryViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.paths = list;
        this.viewModel = libraryViewModel;
        this.refresh = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileListCoroutine(this.paths, this.viewModel, this.refresh, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileListCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = this.paths;
        if (list == null) {
            // Fall back to the storage roots when no paths were given.
            ArrayList roots = StorageHelper.listRoots(this.viewModel.context);
            // collectionSizeOrDefault takes the size of the roots list here, because it is a
            // collection; the default of 10 applies only to iterables that are not collections.
            // The order of the roots is kept.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(roots, 10));
            Iterator it = roots.iterator();
            while (it.hasNext()) {
                arrayList.add(((File) it.next()).getAbsolutePath());
            }
            list = arrayList;
        }
        // Only null triggers the fallback. An empty list is passed through as is, together with
        // the refresh flag.
        return new MediaScanAction(list, this.refresh);
    }
}
