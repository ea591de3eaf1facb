/*
 * Coroutine body that filters a FolderListViewModel's folders for a search query. create copies
 * the captured model and query into a new instance for each run, and invoke starts it.
 * invokeSuspend does all the work without suspending. It copies originalFolders, or starts with an
 * empty list when that is null. When the query is non-empty, it keeps only the folders whose title
 * contains the query, ignoring diacritics. It then passes the list and a comparator on folder
 * title to e_2.w and returns the list.
 */
package app.library.folders;

import app.files.DiacriticUtils;

import com.code.app.view.main.library.folders.FolderListViewModel;
import com.code.domain.app.model.MediaFolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.comparisons.ComparisonsKt;
import listener.MediaSelectorFunction;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class FolderSearchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FolderListViewModel model;
    public final String query;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FolderSearchLambda(this.model, this.query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, but only the continuation is used to build
        // the new instance.
        return ((FolderSearchLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure; otherwise the incoming value is
        // ignored.
        ResultKt.throwOnFailure(obj);
        List<MediaFolder> list = this.model.originalFolders;
        // Working on a copy leaves originalFolders itself unchanged by the filtering below.
        List<MediaFolder> mediaFolderList = list != null ? CollectionsKt.toMutableList(list) : new ArrayList<>();
        String str = this.query;
        // A null or empty query skips filtering, so every folder is kept.
        if (!(str == null || str.length() == 0)) {
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : mediaFolderList) {
                if (DiacriticUtils.containsIgnoreDiacritics(((MediaFolder) obj2).getTitle(), str)) {
                    arrayList.add(obj2);
                }
            }
            mediaFolderList = CollectionsKt.toMutableList(arrayList);
        }
        // compareBy orders folders by the key that MediaSelectorFunction.FOLDER_TITLE selects and
        // places null keys first.
        com.bumptech.glide.e_2.w(mediaFolderList, ComparisonsKt.compareBy(new Function1[]{MediaSelectorFunction.FOLDER_TITLE}));
        return mediaFolderList;
    }

    public FolderSearchLambda(FolderListViewModel folderListViewModel, String str, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke takes.
        super(2, continuation);
        this.model = folderListViewModel;
        this.query = str;
    }
}
