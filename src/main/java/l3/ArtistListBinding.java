package l3;

import android.content.Context;
import android.view.View;

import app.ads.AdConfig;

import java.util.ArrayList;

/**
 * Two things under one name. The More tab's menu holder (kind 0): the rows of the tab (items), the
 * context they are built on and the ad config that gates the purchase and more-apps rows. And the
 * view binding of an included app bar (kind 27 in the More tab): its root, the app bar again and
 * the toolbar, held in items.
 */
public final class ArtistListBinding {
    /**
     * The fields are Object because their types differ by kind. Kind 0 holds a context, a list and
     * a config; the app bar binding holds views.
     */
    public final Object root;
    public final Object context;
    public final Object items;
    public final Object adConfig;
    public final int kind;

    public ArtistListBinding(Context context, AdConfig adConfig) {
        // The menu holder has no root view.
        this.root = null;
        this.context = context;
        this.items = new ArrayList<>();
        this.adConfig = adConfig;
        this.kind = 0;
    }

    public ArtistListBinding(View root, View appBar, View toolbar, int kind) {
        this.root = root;
        this.context = appBar;
        this.items = toolbar;
        this.adConfig = null;
        this.kind = kind;
    }
}
