/*
 * Inflates fragment_terms once and resolves its toolbar and web view by id, so callers get typed
 * views without repeated lookups.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * View binding of the terms page (fragment_terms): the root, the toolbar and the web view.
 */
public final class TermsBinding {
    public final View root;
    public final Toolbar toolbar;
    public final WebView webView;

    public TermsBinding(View root, Toolbar toolbar, WebView webView) {
        this.root = root;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public View getRoot() {
        return root;
    }

    public static TermsBinding inflate(LayoutInflater inflater) {
        // With no parent given, the root is returned detached and the caller decides where to
        // attach it.
        View view = inflater.inflate(R.layout.fragment_terms, null, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        WebView webView = view.findViewById(R.id.webView);
        if (toolbar == null || webView == null) {
            // When both views are missing, only the toolbar's id is reported, because it is
            // checked first. getResourceName turns that id into a readable resource name for the
            // message.
            int missing = toolbar == null ? R.id.toolbar : R.id.webView;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
        }
        return new TermsBinding(view, toolbar, webView);
    }
}
