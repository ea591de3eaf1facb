/*
 * Keeps one fixed reference to a tag editor fragment and has no behavior of its own.
 */
package app.tageditor.callbacks;

import com.code.app.view.main.tageditor.MediaInfoEditorFragment;

public final class EditorFragmentHolder {
    public final MediaInfoEditorFragment fragment;

    public EditorFragmentHolder(MediaInfoEditorFragment fragment) {
        this.fragment = fragment;
    }
}
