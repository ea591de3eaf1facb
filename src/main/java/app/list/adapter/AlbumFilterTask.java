/*
 * Coroutine body that builds the album list for a search query. It copies the view model's full
 * album list and, for a non-empty query, keeps only albums whose title contains the query when
 * diacritics are ignored. It then passes the result with the ALBUMS comparator to w and returns
 * it. The body never suspends, so the list is the coroutine's direct result.
 */
package app.list.adapter;


import com.code.app.view.main.library.albums.AlbumListViewModel;
import com.code.domain.app.model.MediaAlbum;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import sorting.SortComparators;

import app.files.DiacriticUtils;

import lambdas.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import functions.CoroutineBlock;
import kotlin.ResultKt;

public final class AlbumFilterTask extends SuspendLambda implements CoroutineBlock {

    public final AlbumListViewModel viewModel;

    public final String query;

    /**
     * The 2 passed to super is the arity matching invoke's two arguments, the scope and the
     * continuation.
     */
    public AlbumFilterTask(AlbumListViewModel albumListViewModel, String str, Continuation continuation) {
        super(2, continuation);
        viewModel = albumListViewModel;
        query = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlbumFilterTask(viewModel, query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh task through create and runs its body with Unit as the start
        // value.
        return ((AlbumFilterTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = viewModel.originalAlbums;
        // The filtering and the call to w work on a copy, so originalAlbums itself is not changed.
        // A null source gives an empty list.
        ArrayList albums = list != null ? (ArrayList) CollectionsKt.toMutableList((Collection) list) : new ArrayList();
        String str = query;
        // A null or empty query skips the filter and keeps every album.
        if (!(str == null || str.length() == 0)) {
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : albums) {
                MediaAlbum mediaAlbum = (MediaAlbum) obj2;
                if (DiacriticUtils.containsIgnoreDiacritics(mediaAlbum.getTitle(), str)) {
                    arrayList.add(obj2);
                }
            }
            albums = (ArrayList) CollectionsKt.toMutableList(arrayList);
        }
        com.bumptech.glide.e_2.w(albums, SortComparators.ALBUMS);
        return albums;
    }
}
