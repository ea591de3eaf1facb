package app.permission;

import android.view.View;

import com.code.app.view.main.lyriceditor.LyricEditorFragment;

/**
 * Click listener of a toggle button; kind 2 is the lyric editor's follow-scroll button: each click
 * flips the button's selected state, and turning it on scrolls the list to the playing line.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final View button;
    public final Object owner;
    public final int kind;

    public ToggleClickListener(View button, Object owner, int kind) {
        this.button = button;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind flips the selected state; only kind 2 also scrolls, and only when turned on.
        boolean selected = !this.button.isSelected();
        this.button.setSelected(selected);
        if (this.kind == 2 && selected) {
            // For kind 2 owner must be a LyricEditorFragment, else the cast throws
            // ClassCastException.
            LyricEditorFragment fragment = (LyricEditorFragment) this.owner;
            // A negative position is not a row, so nothing is scrolled.
            if (fragment.currentLinePosition >= 0) {
                fragment.viewBinding.listView.smoothScrollToPosition(fragment.currentLinePosition);
            }
        }
    }
}
