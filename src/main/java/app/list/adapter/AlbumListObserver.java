/*
 * One Observer class serves three LiveData sources of AlbumListFragment, chosen by the mode given
 * at construction. Mode 0 receives a new media list and rebuilds the albums with the current
 * search text. Mode 1 receives the search text and runs the search again. Any other mode receives
 * a Boolean and, when it is false, updates the empty-list message.
 */
package app.list.adapter;

import androidx.lifecycle.Observer;

import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.main.library.albums.AlbumListFragment;

import java.util.Collection;
import java.util.List;

import databinding.ArtistListBinding;
import databinding.ContentBinding;

import common.EmptyViewBinding;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumListObserver implements Observer {

    public final int mode;

    public final AlbumListFragment fragment;

    public AlbumListObserver(AlbumListFragment albumListFragment, int i) {
        mode = i;
        fragment = albumListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str;
        AlbumListFragment this$0 = fragment;
        switch (mode) {
            case 0: {
                List it = (List) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The search text is read from mediaLiveData at the moment of the change, so a new
                // media list keeps whatever query is active.
                this$0.getAlbumListViewModel().buildAlbumList(it, (String) this$0.getLibraryViewModel().mediaLiveData.getValue());
                return;
            }
            case 1: {
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The new text goes straight to the view model's search. No check on null or empty
                // text happens here.
                this$0.getAlbumListViewModel().search(it2);
                return;
            }
            default: {
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A true or null value does nothing. Only an explicit false updates the message.
                if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                    ArtistListBinding binding = this$0.binding;
                    if (binding == null) {
                        // The fragment's binding must be set before this branch runs, or this
                        // throws.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EmptyMessageView emptyMessageView = (EmptyMessageView) ((EmptyViewBinding) ((ContentBinding) binding.content).emptyView).view;
                    Collection collection = (Collection) this$0.getAlbumListViewModel().getReset().getValue();
                    String str2 = "";
                    // When getReset holds items, the message is the empty string. When it is null
                    // or empty, a blank query shows empty_list_message, and a non-blank query
                    // shows message_search_not_found filled with that query.
                    if ((collection == null || collection.isEmpty())) {
                        CharSequence charSequence = (CharSequence) this$0.getLibraryViewModel().mediaLiveData.getValue();
                        if (charSequence == null || charSequence.length() == 0) {
                            str = this$0.getString(R.string.empty_list_message);
                        } else {
                            str = this$0.getString(R.string.message_search_not_found, this$0.getLibraryViewModel().mediaLiveData.getValue());
                        }
                        str2 = str;
                    }
                    Intrinsics.checkNotNull(str2);
                    emptyMessageView.setMessage(str2);
                    return;
                }
                return;
            }
        }
    }
}
