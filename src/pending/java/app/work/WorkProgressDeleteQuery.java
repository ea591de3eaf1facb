/*
 * Supplies the SQL for removing WorkProgress rows: type 0 deletes one work spec's rows by a bound
 * id, and any other type empties the table.
 */
package app.work;

import db.Database;

/**
 * Consultas DELETE sobre la tabla WorkProgress.
 */
public final class WorkProgressDeleteQuery extends androidx.appcompat.view.menu.e_2 {
    public final int type;

    public WorkProgressDeleteQuery(Database query, int queryType) {
        super(query);
        this.type = queryType;
    }

    @Override
    public final String n() {
        switch (this.type) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
