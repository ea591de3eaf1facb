// Not-built remainder of the merged class app.list.adapter.MediaListAdapter: the constructors of the library
// lists (albums, artists, folders, genres, lyric files) and the more menu, and the shared members, are in
// src/main/java/app/list/adapter/MediaListAdapter.java; the picker constructor needs a view model that
// is not in the build yet.
package app.list.adapter;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActivityDialogPresenter;
import app.ui.RefreshControl;
import app.ui.list.AdViewHolder;
import app.ui.list.LyricBaseAdapter;
import app.ui.list.PagingViewModel;

import com.code.app.view.base.BaseActivity;
import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.custom.RefreshLayout;
import com.code.app.view.main.library.albums.AlbumListViewModel;
import com.code.app.view.main.library.artists.ArtistListViewModel;
import com.code.app.view.main.library.folders.FolderListViewModel;
import com.code.app.view.main.library.genres.GenreListViewModel;
import com.code.app.view.main.library.lyrics.LyricFileListViewModel;
import com.code.app.view.main.picker.PickerViewModel;
import com.code.app.view.more.MoreMenuViewModel;
import com.code.app.view.more.apps.MoreAppListViewModel;
import com.code.domain.app.model.MediaAlbum;
import com.code.domain.app.model.MediaFile;
import com.code.domain.app.model.MediaGenre;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * One adapter serves several list screens; the constructor used picks a layout and sets mode, and
 * every override below switches on mode, so a new screen needs a new mode value handled in each
 * switch.
 */
public final class MediaListAdapter extends LyricBaseAdapter {

    /**
     * The caller supplies the layout here; the picker has no refresh control, empty view or dialog
     * presenter, so the base receives nulls for all three.
     */
    public MediaListAdapter(int resContent, RecyclerView recyclerView,
                            PickerViewModel viewModel, LifecycleOwner lifecycleOwner) {
        // Java requires the super call first, so lifecycleOwner is handed to the base before the
        // check below runs.
        super(resContent, recyclerView, viewModel, lifecycleOwner, null, null, null);
        // mode is assigned after super returns, so it holds 5 only once the base constructor has
        // finished.
        mode = 5;
        // Throws with the name lifecycleOwner when the owner is null. resContent, recyclerView and
        // viewModel are not checked here.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    }


}
