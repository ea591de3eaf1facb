/*
 * One RecyclerView adapter serves several library and menu screens, with the int mode chosen by
 * whichever constructor runs. The view model type decides both the item layout handed to the base
 * adapter and the mode. The mode then drives three things: the item ids getItemId reports, whether
 * attach turns on stable ids, and which child views in a row report clicks. Modes 0 to 4 go with
 * the album, artist, folder, genre and lyric-file view models, and 9 and 10 with the more-menu and
 * more-apps ones. Modes 5 and 8 are reached only through the constructor that takes a raw mode.
 */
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
import com.code.app.view.more.MoreMenuViewModel;
import com.code.app.view.more.apps.MoreAppListViewModel;
import com.code.domain.app.model.MediaAlbum;
import com.code.domain.app.model.MediaFile;
import com.code.domain.app.model.MediaGenre;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

public final class MediaListAdapter extends LyricBaseAdapter {

    /**
     * Values set by the constructors: 0 album, 1 artist, 2 folder, 3 genre, 4 lyric file, 9 more
     * menu, 10 more apps. Any other value comes only from the raw-mode constructor.
     */
    public int mode;

    public MediaListAdapter(RecyclerView recyclerView,
                            AlbumListViewModel viewModel,
                            LifecycleOwner lifecycleOwner,
                            RefreshControl lyricLayout,
                            EmptyMessageView emptyMessageView,
                            ActivityDialogPresenter activityDialogPresenter) {
        // Each constructor of this shape pairs one view model type with one row layout and one
        // mode. Album rows use the grid layout.
        super(R.layout.list_item_album_grid, recyclerView, viewModel, lifecycleOwner, lyricLayout,
                emptyMessageView, activityDialogPresenter);
        mode = 0;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    }

    public MediaListAdapter(RecyclerView recyclerView,
                            ArtistListViewModel viewModel,
                            LifecycleOwner lifecycleOwner,
                            RefreshControl lyricLayout,
                            EmptyMessageView emptyMessageView,
                            ActivityDialogPresenter activityDialogPresenter) {
        super(R.layout.list_item_artist, recyclerView, viewModel, lifecycleOwner, lyricLayout,
                emptyMessageView, activityDialogPresenter);
        mode = 1;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    }

    public MediaListAdapter(RecyclerView recyclerView,
                            FolderListViewModel viewModel,
                            LifecycleOwner lifecycleOwner,
                            RefreshControl lyricLayout,
                            EmptyMessageView emptyMessageView,
                            ActivityDialogPresenter activityDialogPresenter) {
        super(R.layout.list_item_folder, recyclerView, viewModel, lifecycleOwner, lyricLayout,
                emptyMessageView, activityDialogPresenter);
        mode = 2;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    }

    public MediaListAdapter(RecyclerView recyclerView,
                            GenreListViewModel viewModel,
                            LifecycleOwner lifecycleOwner,
                            RefreshControl lyricLayout,
                            EmptyMessageView emptyMessageView,
                            ActivityDialogPresenter activityDialogPresenter) {
        // Genres reuse list_item_artist but keep mode 3, so their ids come from the genre name
        // instead of the position.
        super(R.layout.list_item_artist, recyclerView, viewModel, lifecycleOwner, lyricLayout,
                emptyMessageView, activityDialogPresenter);
        mode = 3;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    }

    public MediaListAdapter(RecyclerView recyclerView,
                            LyricFileListViewModel viewModel,
                            LifecycleOwner lifecycleOwner,
                            RefreshLayout lyricLayout,
                            EmptyMessageView emptyMessageView,
                            ActivityDialogPresenter activityDialogPresenter) {
        super(R.layout.list_item_lyrics_file, recyclerView, viewModel, lifecycleOwner, lyricLayout,
                emptyMessageView, activityDialogPresenter);
        mode = 4;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    }

    public MediaListAdapter(RecyclerView recyclerView,
                            MoreMenuViewModel viewModel,
                            LifecycleOwner lifecycleOwner,
                            RefreshControl refreshControl,
                            EmptyMessageView emptyMessageView,
                            ActivityDialogPresenter activityDialogPresenter) {
        super(R.layout.list_item_more, recyclerView, viewModel, lifecycleOwner, refreshControl,
                emptyMessageView, activityDialogPresenter);
        mode = 9;
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    }

    /**
     * The short constructors forward null for the arguments they lack and then set the same mode
     * again. Here those are the refresh control, empty view and dialog presenter; in the
     * RefreshLayout variants it is only the dialog presenter.
     */
    public MediaListAdapter(RecyclerView recyclerView, MoreMenuViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this(recyclerView, viewModel, lifecycleOwner, null, null, null);
        mode = 9;
    }

    public MediaListAdapter(RecyclerView recyclerView,
                            MoreAppListViewModel viewModel,
                            BaseActivity baseActivity,
                            RefreshControl lyricLayout,
                            EmptyMessageView emptyMessageView,
                            ActivityDialogPresenter activityDialogPresenter) {
        // The BaseActivity goes to the base class in the lifecycle-owner position. Unlike the
        // constructors above, this one runs no null checks on its arguments.
        super(R.layout.list_item_app, recyclerView, viewModel, baseActivity, lyricLayout,
                emptyMessageView, activityDialogPresenter);
        mode = 10;
    }

    public MediaListAdapter(RecyclerView recyclerView, MoreAppListViewModel viewModel, BaseActivity baseActivity) {
        this(recyclerView, viewModel, baseActivity, null, null, null);
        mode = 10;
    }

    /**
     * The base class gets only a layout resource and no view model here. The mode is taken exactly
     * as given, which is the only way to reach 5 or 8.
     */
    public MediaListAdapter(RecyclerView recyclerView, int resContent, int mode) {
        super(resContent, recyclerView);
        this.mode = mode;
    }

    public MediaListAdapter(RecyclerView recyclerView, ArtistListViewModel viewModel, LifecycleOwner lifecycleOwner,
                            RefreshLayout refreshLayout, EmptyMessageView emptyMessageView) {
        this(recyclerView, viewModel, lifecycleOwner, refreshLayout, emptyMessageView, null);
        mode = 1;
    }

    public MediaListAdapter(RecyclerView recyclerView, FolderListViewModel viewModel, LifecycleOwner lifecycleOwner,
                            RefreshLayout refreshLayout, EmptyMessageView emptyMessageView) {
        this(recyclerView, viewModel, lifecycleOwner, refreshLayout, emptyMessageView, null);
        mode = 2;
    }

    public MediaListAdapter(RecyclerView recyclerView, AlbumListViewModel viewModel, LifecycleOwner lifecycleOwner,
                            RefreshLayout refreshLayout, EmptyMessageView emptyMessageView) {
        this(recyclerView, viewModel, lifecycleOwner, refreshLayout, emptyMessageView, null);
        mode = 0;
    }

    public MediaListAdapter(RecyclerView recyclerView, GenreListViewModel viewModel, LifecycleOwner lifecycleOwner,
                            RefreshLayout refreshLayout, EmptyMessageView emptyMessageView) {
        this(recyclerView, viewModel, lifecycleOwner, refreshLayout, emptyMessageView, null);
        mode = 3;
    }

    /**
     * Albums use the album id, lyric files the MediaFile hashCode, and genres the hash of their
     * name, so those ids follow the item rather than its row. Every other mode, artists and
     * folders included, returns the position. Example: a genre named "Rock" keeps its id wherever
     * it moves in the list, while an artist's id changes with its index.
     */
    @Override
    public final long getItemId(int position) {
        switch (mode) {
            case 5: return position;
            case 9: return position;
            case 0: {
                MediaAlbum mediaAlbum = (MediaAlbum) getItem(position);
                // checkNotNull throws if getItem gives null for this position, as it does in the
                // other two item-reading cases.
                Intrinsics.checkNotNull(mediaAlbum);
                return mediaAlbum.getAlbumId();
            }
            case 4: {
                MediaFile lyric = (MediaFile) getItem(position);
                Intrinsics.checkNotNull(lyric);
                return lyric.hashCode();
            }
            case 3: {
                MediaGenre mediaGenre = (MediaGenre) getItem(position);
                Intrinsics.checkNotNull(mediaGenre);
                return mediaGenre.getName().hashCode();
            }
            default: return position;
        }
    }

    @Override
    public final AdViewHolder createViewHolder(View rootView) {
        // Every mode, listed or not, goes to createHolder, which holds the per-mode click wiring.
        switch (mode) {
            case 3: return createHolder(rootView);
            case 9: return createHolder(rootView);
            case 5: return createHolder(rootView);
            case 4: return createHolder(rootView);
            case 0: return createHolder(rootView);
            case 8: return createHolder(rootView);
            case 1: return createHolder(rootView);
            case 2: return createHolder(rootView);
            default: return createHolder(rootView);
        }
    }

    /**
     * Stable ids are switched on only for modes whose getItemId reads the item; setHasStableIds
     * must be set before an observer is registered, or RecyclerView throws. The base constructor
     * calls this before a constructor sets mode, so the view model gives the mode here.
     */
    @Override
    public final void attach(RecyclerView rec, PagingViewModel vm, LifecycleOwner lifeOwn) {
        // The instanceof chain maps view models to the numbers getItemId uses: album 0, genre 3,
        // lyric file 4. Every other view model gets -1 and attaches without stable ids.
        switch (vm instanceof AlbumListViewModel ? 0 : vm instanceof GenreListViewModel ? 3
                : vm instanceof LyricFileListViewModel ? 4 : -1) {
            case 3: {
                setHasStableIds(true);
                super.attach(rec, vm, lifeOwn);
                return;
            }
            case 4: {
                setHasStableIds(true);
                super.attach(rec, vm, lifeOwn);
                return;
            }
            case 0: {
                setHasStableIds(true);
                super.attach(rec, vm, lifeOwn);
                return;
            }
            // Artist, folder, more-menu and more-apps view models land here, which matches
            // getItemId returning the position for their modes.
            default: super.attach(rec, vm, lifeOwn);
        }
    }

    @Override
    public final AdViewHolder createHolder(View view) {
        // Rows in modes 0 to 4 report clicks on their ibOptions button, mode 8 on ibRemove, and
        // mode 5 on cbSelect. Modes 9, 10 and any other value register no child clicks beyond what
        // the base holder sets up.
        switch (mode) {
            case 8: {
                AdViewHolder holder = super.createHolder(view);
                holder.addChildClickViewIds(R.id.ibRemove);
                return holder;
            }
            case 5: {
                AdViewHolder holder = super.createHolder(view);
                holder.addChildClickViewIds(R.id.cbSelect);
                return holder;
            }
            case 0: {
                AdViewHolder holder = super.createHolder(view);
                holder.addChildClickViewIds(R.id.ibOptions);
                return holder;
            }
            case 3: {
                AdViewHolder holder = super.createHolder(view);
                holder.addChildClickViewIds(R.id.ibOptions);
                return holder;
            }
            case 1: {
                AdViewHolder holder = super.createHolder(view);
                holder.addChildClickViewIds(R.id.ibOptions);
                return holder;
            }
            case 4: {
                AdViewHolder holder = super.createHolder(view);
                holder.addChildClickViewIds(R.id.ibOptions);
                return holder;
            }
            case 2: {
                AdViewHolder holder = super.createHolder(view);
                holder.addChildClickViewIds(R.id.ibOptions);
                return holder;
            }
            default: return super.createHolder(view);
        }
    }
}
