package app.base;

import app.room.Database;

/** The insert statement of one entity kind of a database. */
public class StatementAdapter {
    public final Database database;

    public StatementAdapter(Database database, int kind) {
        this.database = database;
    }
}
