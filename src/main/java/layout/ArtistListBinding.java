package layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Two things under one name: the IncludedLayouts table of the More apps layout (includes,
 * includeIds and includeLayouts are its layouts, indexes and layoutIds arrays), and the view
 * binding of the lyric editor's included mini player.
 */
public final class ArtistListBinding extends ViewDataBinding.IncludedLayouts {

    public final Object includes;
    public final Object includeIds;
    public final Object includeLayouts;

    public final View root;
    public final View playerView;
    public final View exoPlayerView;
    public final int kind;

    /**
     * The table for a layout of four bindings.
     */
    public ArtistListBinding() {
        // super(4) sizes the include tables for four bindings. The parent creates them, so the
        // fields below point at them.
        super(4);
        // These fields reference the parent's arrays rather than copies, so filling includes fills
        // the table itself.
        this.includes = layouts;
        this.includeIds = indexes;
        this.includeLayouts = layoutIds;
        this.root = null;
        this.playerView = null;
        this.exoPlayerView = null;
        this.kind = 0;
    }

    /**
     * The mini player: its root, its player control view and the player view inside it.
     */
    public ArtistListBinding(View root, View playerView, View exoPlayerView, int kind) {
        // A table of size zero: the mini player has no includes, and these fields only let both
        // shapes share one type.
        super(0);
        this.includes = layouts;
        this.includeIds = indexes;
        this.includeLayouts = layoutIds;
        this.root = root;
        this.playerView = playerView;
        this.exoPlayerView = exoPlayerView;
        this.kind = kind;
    }
}
