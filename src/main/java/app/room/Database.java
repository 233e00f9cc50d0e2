/*
 * Wraps an Android SQLiteDatabase to run raw queries whose arguments come from an SqlQuery;
 * callers may check the thread first with assertNotMainThread.
 */
package app.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

/** An open SQLite database that runs bound queries, off the main thread unless allowed. */
public class Database {
    public final SQLiteDatabase db;
    public boolean allowMainThreadQueries;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Throws only when main-thread queries are off and the calling thread is running the main
     * looper.
     */
    public void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Database access on the main thread");
        }
    }

    public Cursor query(SqlQuery query) {
        // The cursor factory binds the query's arguments to the compiled program before the cursor
        // is built, so binding comes from query rather than from the null selection array.
        return db.rawQueryWithFactory((database, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }
}
