/*
 * Shows the privacy policy in a WebView under an app bar and toolbar. createView inflates the
 * layout and stores the binding. setupToolbar and loadData both read that binding, so createView
 * has to run before either of them. loadData takes the address from the app config and loads it
 * into the web view, and uses a built-in page when the config has none.
 */
package com.code.app.view.more;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.code.app.view.base.BaseFragment;
import com.code.domain.app.model.AppConfig;
import com.google.android.material.appbar.AppBarLayout;

import lookup.ViewLookup;

import app.ui.list.FragmentNavigator;

import bindings.ContentBinding;

import app.media.util.AppDirectories;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyFragment extends BaseFragment {

    public ContentBinding binding;

    /**
     * Set by the fragment injector.
     */
    public FragmentNavigator navigator;

    @Override
    public final View createView() {
        // Inflated with no parent and not attached; the root is returned once every required child
        // is found.
        View view = getLayoutInflater().inflate(R.layout.fragment_privacy, null, false);
        // id follows the lookup in progress, so on failure it names the first required child that
        // was missing; e.g. a layout without a toolbar leaves id at R.id.toolbar.
        int id = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewLookup.findChildViewById(R.id.appBar, view);
        if (appBarLayout != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(R.id.toolbar, view);
            if (toolbar != null) {
                id = R.id.webView;
                WebView webView = (WebView) ViewLookup.findChildViewById(R.id.webView, view);
                if (webView != null) {
                    binding = new ContentBinding((ConstraintLayout) view, appBarLayout, toolbar, webView);
                    ConstraintLayout rootView = (ConstraintLayout) binding.rootView;
                    Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                    return rootView;
                }
            }
        }
        // Reached only when one of the three lookups returned null; getResourceName turns the
        // failing id into a readable name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void setupToolbar() {
        Toolbar toolbar = (Toolbar) binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // Reads the binding made in createView, so it needs createView to have run first.
        BaseFragment.configureToolbar(this, toolbar, null, null, 6);
    }

    @Override
    public final void setupListeners() {

    }

    @Override
    public final void loadData() {
        // The config is loaded again on every call, and getPrivacy may return null.
        AppConfig config = AppDirectories.loadAppConfig(null);
        // A null address falls back to a fixed built-in privacy page, while an empty string is
        // passed to loadUrl unchanged.
        String privacy = config.getPrivacy();
        ((WebView) binding.webView).loadUrl(privacy == null ? "https://www.appmaker.example/privacy.html" : privacy);
    }

    public final void releaseResources() {

    }
}
