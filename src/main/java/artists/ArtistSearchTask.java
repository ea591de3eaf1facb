/*
 * Coroutine body that builds a new filtered and sorted list from a copy of the view model's
 * originalArtists. create copies viewModel and query into a fresh instance for each run. invoke
 * runs that instance straight through, since the body never suspends. The list returned from
 * invokeSuspend is the coroutine's result, and nothing in the view model is written here.
 */
package artists;

import com.code.app.view.main.library.artists.ArtistListViewModel;
import com.code.domain.app.model.MediaArtist;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.files.DiacriticUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import lambdas.SuspendLambda;
import kotlin.ResultKt;

/**
 * Filters the grouped artists of the view model by name, ignoring diacritics, and sorts the
 * result by name; originalArtists is left unchanged.
 */
public final class ArtistSearchTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ArtistListViewModel viewModel;

    public final String query;

    public ArtistSearchTask(ArtistListViewModel artistListViewModel, String str, Continuation continuation) {
        super(2, continuation);
        viewModel = artistListViewModel;
        query = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ArtistSearchTask(viewModel, query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ArtistSearchTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before any work starts.
        ResultKt.throwOnFailure(obj);
        List list = viewModel.originalArtists;
        // Copying first keeps the sort below from reordering originalArtists; a null source gives
        // an empty result.
        ArrayList artists = list != null ? new ArrayList((Collection) list) : new ArrayList();
        // A null or empty query keeps every artist, so only the sort applies.
        if (!(query == null || query.length() == 0)) {
            ArrayList found = new ArrayList();
            for (Object item : artists) {
                if (DiacriticUtils.containsIgnoreDiacritics(((MediaArtist) item).getName(), query)) {
                    found.add(item);
                }
            }
            artists = found;
        }
        // Names are compared case-insensitively: "abba" and "ABBA" compare equal and keep their
        // filtered order, since sortWith is stable.
        CollectionsKt.sortWith(artists, (first, second) ->
                String.CASE_INSENSITIVE_ORDER.compare(((MediaArtist) first).getName(), ((MediaArtist) second).getName()));
        return artists;
    }
}
