package patterns;

import android.view.View;
import android.widget.EditText;

import app.adapter.ChildClickListener;
import app.adapter.ItemClickListener;
import app.adapter.LoadMoreAdapter;
import app.media.util.AppDirectories;

import com.code.app.view.main.tageditor.renamingpatterns.FileRenamingPatternsActivity;

import java.util.ArrayList;

import renaming.RenamingPattern;

/**
 * The row listeners of the renaming patterns screen, by kind: 0 a tap on a pattern chooses it,
 * 1 the remove button of one of the user's own patterns deletes it, 2 a tap on an identifier puts
 * it into the new pattern field at the cursor.
 */
public final class PatternItemListener implements ItemClickListener, ChildClickListener {
    public final FileRenamingPatternsActivity activity;
    public final int kind;

    public PatternItemListener(FileRenamingPatternsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(LoadMoreAdapter adapter, int position) {
        Object item = adapter.getItem(position);
        // Kind 2 rows are identifiers; every other kind takes the pattern branch below.
        if (kind == 2) {
            if (item == null) {
                return;
            }
            EditText input = (EditText) activity.binding.etNewPattern;
            // The selection is -1 when the field has no cursor; clamping to 0 then inserts at the
            // start.
            int start = Math.max(input.getSelectionStart(), 0);
            int end = Math.max(input.getSelectionEnd(), 0);
            // min and max order a backwards selection; a selected range is replaced, while a bare
            // cursor only inserts.
            input.getText().replace(Math.min(start, end), Math.max(start, end), item.toString());
            return;
        }
        if (item instanceof RenamingPattern) {
            AppDirectories.saveRenamingPattern(activity, (RenamingPattern) item);
            activity.refreshPatterns();
        }
    }

    @Override
    public final void onItemChildClick(LoadMoreAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        // Built-in patterns have enabled false and cannot be removed.
        if (!(item instanceof RenamingPattern) || !((RenamingPattern) item).enabled) {
            return;
        }
        RenamingPattern removed = (RenamingPattern) item;
        ArrayList<RenamingPattern> patterns = AppDirectories.loadRenamingPatterns(activity);
        for (int i = 0; i < patterns.size(); i++) {
            // Matched by pattern text, since the stored list holds separate objects; only the
            // first match is removed.
            if (patterns.get(i).pattern.equals(removed.pattern)) {
                patterns.remove(i);
                break;
            }
        }
        AppDirectories.saveRenamingPatternList(activity, patterns);
        // A removed pattern that was in use is no longer chosen, so the default applies again.
        if (removed.pattern.equals(AppDirectories.getRenamingPattern(activity))) {
            AppDirectories.saveRenamingPattern(activity, null);
        }
        activity.refreshPatterns();
    }
}
