/*
 * Binds the lyric editor screen and copies a Lyrics object's title, artist, album and creator into
 * the four text inputs. It resolves the layout's views into a 21-slot array and passes them to
 * LyricEditorBaseBinding. Changes travel through the mDirtyFlags bit set: setVariable sets bit 1
 * when the Lyrics object is replaced, and invalidateAll sets bit 2. Both then call requestRebind,
 * and executeBindings later reads and clears the bits under the instance lock. Field changes are
 * not observed, so editing a Lyrics object in place shows up only after setVariable or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import binding.BindingComponent;

import com.bumptech.glide.e_2;
import com.code.app.view.main.player.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import common.EmptyViewBinding;

import lyrics.Lyrics;

import layout.ArtistListBinding;

import lookup.ViewLookup;

import net.cachapa.expandablelayout.ExpandableLayout;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

public final class LyricEditorActivityBinding extends LyricEditorBaseBinding {
    /**
     * Maps ids of views found by id to their slot in the bound-view array; slots 7 to 20 come from
     * here, while slots 0 to 6, also read below, are not listed.
     */
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        SPARSE_IDS.put(R.id.inc_empty_list, 7);
        SPARSE_IDS.put(R.id.inc_mini_player, 8);
        SPARSE_IDS.put(R.id.appBar, 9);
        SPARSE_IDS.put(R.id.toolbar, 10);
        SPARSE_IDS.put(R.id.lyricInfoContainer, 11);
        SPARSE_IDS.put(R.id.tvLabelInfo, 12);
        SPARSE_IDS.put(R.id.ivDisclosure, 13);
        SPARSE_IDS.put(R.id.expandLyricInfo, 14);
        SPARSE_IDS.put(R.id.etTitleLayout, 15);
        SPARSE_IDS.put(R.id.etArtistLayout, 16);
        SPARSE_IDS.put(R.id.etAlbumLayout, 17);
        SPARSE_IDS.put(R.id.etCreatByLayout, 18);
        SPARSE_IDS.put(R.id.listView, 19);
        SPARSE_IDS.put(R.id.btnAddAudio, 20);
    }

    public LyricEditorActivityBinding(View view, BindingComponent bindingComponent) {
        // The array has 21 slots, one past the highest index (20) that the private constructor
        // reads.
        this(view, bindingComponent, BindingBase.mapBindings(bindingComponent, view, 21, null, SPARSE_IDS));
    }

    private LyricEditorActivityBinding(View view, BindingComponent bindingComponent, Object[] boundViews) {
        // Slots 7 and 8 are included layouts, so they go through bindEmptyList and bindMiniPlayer,
        // which build child bindings or return null, instead of a plain cast.
        super(bindingComponent, view, (Button) boundViews[20], (TextInputEditText) boundViews[3], (TextInputEditText) boundViews[2], (TextInputEditText) boundViews[4], (TextInputEditText) boundViews[1], (ExpandableLayout) boundViews[14], bindEmptyList(boundViews), bindMiniPlayer(boundViews), (ImageView) boundViews[13], (RecyclerView) boundViews[19], (ConstraintLayout) boundViews[11], (FrameLayout) boundViews[6], (Toolbar) boundViews[10]);
        AppBarLayout appBarLayout = (AppBarLayout) boundViews[9];
        Button button = (Button) boundViews[20];
        TextInputEditText titleEditText = (TextInputEditText) boundViews[3];
        TextInputLayout albumLayout = (TextInputLayout) boundViews[17];
        TextInputEditText artistEditText = (TextInputEditText) boundViews[2];
        TextInputLayout artistLayout = (TextInputLayout) boundViews[16];
        TextInputLayout creatorLayout = (TextInputLayout) boundViews[18];
        TextInputEditText albumEditText = (TextInputEditText) boundViews[4];
        TextInputEditText creatorEditText = (TextInputEditText) boundViews[1];
        TextInputLayout titleLayout = (TextInputLayout) boundViews[15];
        ExpandableLayout expandableLayout = (ExpandableLayout) boundViews[14];
        ImageView imageView = (ImageView) boundViews[13];
        RecyclerView recyclerView = (RecyclerView) boundViews[19];
        ConstraintLayout constraintLayout = (ConstraintLayout) boundViews[11];
        FrameLayout frameLayout = (FrameLayout) boundViews[6];
        Toolbar toolbar = (Toolbar) boundViews[10];
        TextView textView = (TextView) boundViews[12];
        // Clears the tags on the four inputs, the two ConstraintLayouts in slots 0 and 5 and the
        // mini player frame once their slots have been read.
        titleInput.setTag(null);
        artistInput.setTag(null);
        albumInput.setTag(null);
        creatorInput.setTag(null);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        ((ConstraintLayout) boundViews[5]).setTag(null);
        miniPlayerContainer.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be fetched from
        // the view later.
        view.setTag(R.id.dataBinding, this);
        // Marks everything dirty with bit 2 so the first executeBindings writes the inputs even
        // before any Lyrics is set; with lyricInfo null they all receive null.
        invalidateAll();
    }

    /**
     * Slot 7 is null when the layout has no empty-list include, and the base field then stays
     * null.
     */
    private static EmptyViewBinding bindEmptyList(Object[] boundViews) {
        EmptyViewBinding emptyViewBinding = boundViews[7] != null ? EmptyViewBinding.bind((View) boundViews[7]) : null;
        return emptyViewBinding;
    }

    private static ArtistListBinding bindMiniPlayer(Object[] boundViews) {
        Object miniPlayerView = boundViews[8];
        ArtistListBinding artistListBinding;
        if (miniPlayerView != null) {
            View playerRoot = (View) miniPlayerView;
            // The included root is itself the PlayerControlView and is passed as both of the first
            // two arguments below.
            PlayerControlView playerControlView = (PlayerControlView) playerRoot;
            StyledPlayerView styledPlayerView = (StyledPlayerView) ViewLookup.findChildViewById(R.id.playerView, playerRoot);
            // The included mini player must contain its player view
            if (styledPlayerView == null) {
                // The error names the missing id by its resource name rather than its number, so
                // the message points at the layout entry.
                String resourceName = playerRoot.getResources().getResourceName(R.id.playerView);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            artistListBinding = new ArtistListBinding(playerControlView, playerControlView, styledPlayerView, 26);
        } else {
            artistListBinding = null;
        }
        return artistListBinding;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String artist;
        String album;
        String creator;
        String title;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a setVariable arriving while the
            // views are updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Lyrics lyricInfo = this.lyricInfo;
        // Mask 3 covers bit 1 (new Lyrics) and bit 2 (invalidateAll). Example: setVariable(5,
        // lyrics) leaves flags at 1, 1 & 3 is 1, so all four strings are read from lyricInfo.
        if ((dirtyFlags & 3) == 0 || lyricInfo == null) {
            title = null;
            creator = null;
            album = null;
            artist = null;
        } else {
            creator = lyricInfo.creator;
            album = lyricInfo.album;
            title = lyricInfo.title;
            artist = lyricInfo.artist;
        }
        // The inputs are written only when one of those bits is set, and always as a group of
        // four, each through e_2.u.
        if ((dirtyFlags & 3) != 0) {
            e_2.u(titleInput, title);
            e_2.u(artistInput, artist);
            e_2.u(albumInput, album);
            e_2.u(creatorInput, creator);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a pending bit 1 is dropped; bit 2 alone passes the
            // same mask 3, so the full pass still runs.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field change notifications never mark anything
        // dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 5, the Lyrics object, is accepted; any other id returns false so the
        // caller knows nothing was set.
        if (5 != variableId) {
            return false;
        }
        // A non-Lyrics value throws ClassCastException; null is accepted and makes the next pass
        // write null into the inputs.
        lyricInfo = (Lyrics) variable;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
        return true;
    }
}
