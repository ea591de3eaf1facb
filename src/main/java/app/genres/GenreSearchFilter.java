/*
 * Coroutine body that produces the genre list to show for a search query. It copies the view
 * model's full genre list and, when the query is non-empty, keeps only genres whose name contains
 * it ignoring diacritics. The result is then ordered by genre name. create and invoke follow the
 * Kotlin suspend-lambda pattern, so each invocation runs on a fresh instance with its own
 * continuation.
 */
package app.genres;


import com.code.app.view.main.library.genres.GenreListViewModel;
import com.code.domain.app.model.MediaGenre;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.comparisons.ComparisonsKt;
import listener.MediaSelectorFunction;

import po.g_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.files.DiacriticUtils;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;

public final class GenreSearchFilter extends g_2 implements Function2<Object, Object, Object> {
    public final GenreListViewModel model;
    public final String query;

    public GenreSearchFilter(GenreListViewModel genreListViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.model = genreListViewModel;
        this.query = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GenreSearchFilter(this.model, this.query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GenreSearchFilter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the coroutine resumed with an exception; the body does not
        // suspend, so it returns the list directly.
        ResultKt.throwOnFailure(obj);
        GenreListViewModel genreListViewModel = this.model;
        List<MediaGenre> list = genreListViewModel.originalAlbums;
        // Copying keeps the filtering and ordering from altering originalAlbums; a null source
        // gives an empty list, so the result is empty rather than an error.
        List genres = list != null ? CollectionsKt.toMutableList(list) : new ArrayList();
        // A null or empty query skips filtering, so every genre is returned, still ordered by
        // name.
        if (!(this.query == null || this.query.length() == 0)) {
            String str = this.query;
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : genres) {
                if (DiacriticUtils.containsIgnoreDiacritics(((MediaGenre) obj2).getName(), str)) {
                    arrayList.add(obj2);
                }
            }
            genres = CollectionsKt.toMutableList(arrayList);
        }
        // Builds a comparator on the key that GENRE_NAME selects and applies it through the helper
        // to the list, which is then returned.
        com.bumptech.glide.e_2.w(genres, ComparisonsKt.compareBy(new Function1[]{MediaSelectorFunction.GENRE_NAME}));
        return genres;
    }
}
