/*
 * Inflates fragment_lyric_viewer and holds its toolbar, its lyric text input and the binding of
 * its included empty view, each looked up once by id while inflate builds the binding.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import common.EmptyViewBinding;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * View binding of the lyric viewer (fragment_lyric_viewer): the toolbar, the lyric text input and
 * the included empty view.
 */
public final class LyricViewerBinding {
    public final View root;
    public final View toolbar;
    public final View lyricInput;
    public final EmptyViewBinding emptyViewBinding;

    private LyricViewerBinding(View root, View toolbar, View lyricInput, EmptyViewBinding emptyViewBinding) {
        this.root = root;
        this.toolbar = toolbar;
        this.lyricInput = lyricInput;
        this.emptyViewBinding = emptyViewBinding;
    }

    public View getRoot() {
        return root;
    }

    public static LyricViewerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params; the root
        // is then added by hand only when asked, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_lyric_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LyricViewerBinding(root, root.findViewById(R.id.toolbar), root.findViewById(R.id.tvLyric),
                EmptyViewBinding.bind(root.findViewById(R.id.inc_empty_view)));
    }
}
