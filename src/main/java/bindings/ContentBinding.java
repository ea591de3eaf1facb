package bindings;

import android.view.View;

/**
 * View binding of the privacy page (fragment_privacy): the root, the app bar, the toolbar and the
 * web view.
 */
public final class ContentBinding {
    public final View rootView;
    public final View appBar;
    public final View toolbar;
    public final View webView;

    /**
     * Only stores the views as given; none is looked up or checked for null here.
     */
    public ContentBinding(View rootView, View appBar, View toolbar, View webView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
