/*
 * Task object storing a pair of objects and a long, reused for four interfaces. apply() adds
 * dropped-event counts in the database, f() stores the next run time for a transport context,
 * invoke() calls f() on its argument, and t() forwards to a handler.
 */
package app.scheduling;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public final class i_2 implements v9.b_2, u9.i_2, gc.l_2, xe.a_2 {
    public final Object P;
    public final Object Q;
    public final long O;

    public i_2(Object obj, long j, Object obj2) {
        this.P = obj;
        this.Q = obj2;
        this.O = j;
    }

    @Override
    public final Object apply(Object obj) {
        String[] args = new String[2];
        String str = (String) this.P;
        args[0] = str;
        q9.c_2 reason = (q9.c_2) this.Q;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        k9.b_2 ignored = u9.k_2.T;
        args[1] = Integer.toString(reason.O);
        // Looks up an existing row for this log source and reason code; O is the number of events
        // to add.
        boolean exists = (Boolean) u9.k_2.O(sQLiteDatabase.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args), new n0.l_2(14));
        long j = this.O;
        int reasonCode = reason.O;
        // Inserting on the first drop and incrementing afterwards keeps one row per (log_source,
        // reason). A source with 3 dropped events and then 2 more ends at 5.
        if (!exists) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", str);
            contentValues.put("reason", Integer.valueOf(reasonCode));
            contentValues.put("events_dropped_count", Long.valueOf(j));
            sQLiteDatabase.insert("log_event_dropped", null, contentValues);
        } else {
            // Only j is concatenated into the SQL; the source and reason are bound as arguments.
            sQLiteDatabase.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + j + " WHERE log_source = ? AND reason = ?", new String[]{str, Integer.toString(reasonCode)});
        }
        return null;
    }

    @Override
    public final Object f() {
        j_2 owner = (j_2) this.P;
        n9.k_2 transportContext = (n9.k_2) this.Q;
        // The next run time is the current reading of owner.g plus the delay O, the same
        // calculation h_2.f() performs.
        long nextTime = ((w9.b_2) owner.g).a() + this.O;
        u9.k_2 store = (u9.k_2) owner.c;
        store.getClass();
        store.j(new u9.e_2(nextTime, transportContext));
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        ((z9.c_2) obj).f();
    }

    @Override
    public final Object t(xe.h_2 task) {
        th.f_2 handler = (th.f_2) this.P;
        Map map = (Map) this.Q;
        long j = this.O;
        int[] ignoredCodes = th.f_2.j;
        // Arguments are reordered to match handler.b: the long first, then the task, then the map.
        return handler.b(j, task, map);
    }

    /**
     * This constructor takes the long second but stores it in O, like the other constructor.
     */
    public i_2(th.f_2 handler, long j, HashMap hashMap) {
        this.P = handler;
        this.O = j;
        this.Q = hashMap;
    }
}
