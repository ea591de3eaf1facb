package menus;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.lyric.LyricEditorAdapter;
import app.lyric.LyricLineItem;

import com.code.app.view.main.lyriceditor.LyricEditorFragment;

import java.util.List;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;

/**
 * The popup of a lyric line's add button (menu_lyric_row_options); kind 1 is the lyric editor's:
 * insert an empty line above or below the line, at the line's time so the lines stay in time
 * order, or delete the line. The line numbers are counted again afterwards.
 */
public final class LyricRowMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final LyricEditorFragment fragment;
    public final int position;
    public final int kind;

    public LyricRowMenuListener(LyricEditorFragment fragment, int position, int kind) {
        this.fragment = fragment;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        LyricEditorAdapter adapter = this.fragment.adapter;
        List data = adapter.data;
        LyricLineItem row = (LyricLineItem) adapter.getItem(this.position);
        // The row may be gone since the menu opened; returning false leaves the click unhandled.
        if (row == null) {
            return false;
        }
        int id = item.getItemId();
        if (id == R.id.action_insert_line_before || id == R.id.action_insert_line_after) {
            LyricLineItem line = this.fragment.createEmptyLine();
            line.setTimeMillis(row.line.time);
            // Before takes the row's place and pushes it down, and after goes just below it:
            // position 2 gives 2 or 3.
            int insertAt = id == R.id.action_insert_line_before ? this.position : this.position + 1;
            data.add(insertAt, line);
            adapter.notifyItemInserted(insertAt);
        } else if (id == R.id.action_delete_line) {
            adapter.removeItem(this.position);
        } else {
            return false;
        }
        for (int i = 0; i < data.size(); i++) {
            ((LyricLineItem) data.get(i)).setLineNumber(i + 1);
        }
        return true;
    }
}
