package android.support.v4.media.session;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

/**
 * Column-index cache for reading many rows of one cursor: each column name is looked up once.
 * A column the cursor lacks gets the index Integer.MAX_VALUE, so the caller's "index below the
 * column count" test skips it.
 */
public final class SessionAdapter {
    private final Map<String, Integer> indexes;

    /**
     * Indexes are keyed by name only, so one instance must serve cursors with one column layout.
     */
    public SessionAdapter(int capacity) {
        this.indexes = new HashMap<>(capacity);
    }

    public int getColumnIndexCached(Cursor cursor, String columnName) {
        // A missing column is cached too, as Integer.MAX_VALUE, and is not looked up again.
        Integer index = indexes.get(columnName);
        if (index == null) {
            int found = cursor.getColumnIndex(columnName);
            // getColumnIndex returns -1 for a missing column. -1 would pass an "index below count"
            // test, so it becomes Integer.MAX_VALUE.
            index = found < 0 ? Integer.MAX_VALUE : found;
            indexes.put(columnName, index);
        }
        return index;
    }
}
