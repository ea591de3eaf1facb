/*
 * Reacts to three observed streams of a FolderListFragment, one per kind. A new folder list is
 * rebuilt against the current search text, a new search string is forwarded to the folder view
 * model, and a false boolean refreshes the empty-state message. Each onChanged call casts the
 * incoming value according to kind, so the observer must be registered on a stream of the matching
 * type (List, String or Boolean).
 */
package app.library.folders;

import androidx.lifecycle.Observer;

import databinding.ArtistListBinding;

import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.main.library.folders.FolderListFragment;
import com.code.domain.app.model.MediaFolder;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class FolderListObserver implements Observer {
    public final FolderListFragment fragment;
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                FolderListFragment folderListFragment = this.fragment;
                List mediaFolderList = (List) obj;
                int DEFAULT_POSITION = FolderListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(folderListFragment, "this$0");
                // The current search text is read at the moment the list arrives and may be null.
                // buildFolderList receives it as is.
                folderListFragment.getFolderViewModel().buildFolderList(mediaFolderList, (String) folderListFragment.getSharedViewModel().mediaLiveData.getValue());
            break;

            case 1:
                FolderListFragment folderListFragment2 = this.fragment;
                String str = (String) obj;
                int DEFAULT_POSITION2 = FolderListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(folderListFragment2, "this$0");
                // Only the query is forwarded; the filtered result reaches the fragment through
                // the view model.
                folderListFragment2.getFolderViewModel().search(str);
            break;

            default:
                FolderListFragment folderListFragment3 = this.fragment;
                Boolean bool = (Boolean) obj;
                int DEFAULT_POSITION3 = FolderListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(folderListFragment3, "this$0");
                // areEqual against FALSE means null or true leaves the message untouched, and only
                // an explicit false updates it.
                if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                    ArtistListBinding artistListBinding = folderListFragment3.binding;
                    // Reading binding before the fragment's view is bound throws
                    // UninitializedPropertyAccessException.
                    if (artistListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    EmptyMessageView emptyMessageView = (EmptyMessageView) artistListBinding.content.emptyView.view;
                    Collection collection = (Collection) folderListFragment3.getFolderViewModel().getReset().getValue();
                    // Starts empty, so a non-empty folder list clears the message.
                    String str2 = "";
                    // Two facts choose the message. An empty list with blank search text gives
                    // empty_list_message. An empty list with text such as rock gives
                    // message_search_not_found formatted with that text.
                    if (collection == null || collection.isEmpty()) {
                        CharSequence charSequence = (CharSequence) folderListFragment3.getSharedViewModel().mediaLiveData.getValue();
                        if (charSequence == null || charSequence.length() == 0) {
                            str2 = folderListFragment3.getString(R.string.empty_list_message);
                        } else {
                            str2 = folderListFragment3.getString(R.string.message_search_not_found, folderListFragment3.getSharedViewModel().mediaLiveData.getValue());
                        }
                    }
                    Intrinsics.checkNotNull(str2);
                    emptyMessageView.setMessage(str2);
                    break;
                }
            break;
        }
    }

    public FolderListObserver(FolderListFragment folderListFragment, int i) {
        this.kind = i;
        this.fragment = folderListFragment;
    }
}
