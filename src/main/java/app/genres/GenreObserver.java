/*
 * LiveData observer for the genre list screen that routes each change to one of three reactions
 * chosen by kind. Kind 0 rebuilds the genre list from the new data together with the query
 * currently held in the shared view model. Kind 1 runs a search with the new query string. Any
 * other kind reads a Boolean and, when it is false, updates the empty-state message.
 */
package app.genres;

import androidx.lifecycle.Observer;

import databinding.ArtistListBinding;
import databinding.ContentBinding;

import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.main.library.genres.GenreListFragment;

import java.util.Collection;
import java.util.List;

import common.EmptyViewBinding;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

public final class GenreObserver implements Observer {
    public final int kind;
    public final GenreListFragment fragment;

    public GenreObserver(GenreListFragment genreListFragment, int kind) {
        this.kind = kind;
        this.fragment = genreListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        GenreListFragment genreListFragment = this.fragment;
        switch (kind) {
            case 0:
                List list = (List) obj;
                int listPosition = GenreListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(genreListFragment, "this$0");
                // The query is read when the data arrives, so the rebuilt list reflects whatever
                // search is current at that moment.
                genreListFragment.getGenreViewModel().buildGenreList(list, (String) genreListFragment.getSharedViewModel().mediaLiveData.d());
                return;
            case 1:
                String str = (String) obj;
                int searchPosition = GenreListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(genreListFragment, "this$0");
                genreListFragment.getGenreViewModel().search(str);
                return;
            default:
                Boolean bool = (Boolean) obj;
                int emptyPosition = GenreListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(genreListFragment, "this$0");
                // Only an explicit FALSE acts; TRUE or null leave the empty view untouched.
                if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                    ArtistListBinding artistListBinding = genreListFragment.binding;
                    // An unset binding throws UninitializedPropertyAccessException instead of
                    // failing later on a null view.
                    if (artistListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EmptyMessageView emptyView = (EmptyMessageView) artistListBinding.content.emptyView.view;
                    Collection collection = (Collection) genreListFragment.getGenreViewModel().getReset().d();
                    // The message stays empty while the genre list has items. With no genres and
                    // the query "rock" it becomes the not-found message formatted with "rock";
                    // with no genres and no query it is the plain empty-list message.
                    String string = "";
                    if (collection == null || collection.isEmpty()) {
                        CharSequence charSequence = (CharSequence) genreListFragment.getSharedViewModel().mediaLiveData.d();
                        if (charSequence == null || charSequence.length() == 0) {
                            string = genreListFragment.getString(R.string.empty_list_message);
                        } else {
                            string = genreListFragment.getString(R.string.message_search_not_found, genreListFragment.getSharedViewModel().mediaLiveData.d());
                        }
                    }
                    Intrinsics.checkNotNull(string);
                    emptyView.setMessage(string);
                    return;
                }
                return;
        }
    }
}
