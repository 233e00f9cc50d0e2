/*
 * Opens the event store's SQLite file at schema version 1 through an SQLiteOpenHelper, creating
 * the four tables on first open; getDatabase hands out the writable database.
 */
package eventstore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import time.Clock;

/** The event store in an SQLite database file, whose schema it creates. */
public class SqlEventStore extends EventStore {
    private final SQLiteOpenHelper helper;

    public SqlEventStore(Context context, String name, Clock clock, StoreConfig config) {
        super(clock, config);
        // Version 1 with a null cursor factory; the file is not opened until getDatabase is first
        // called.
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                // SQLite leaves foreign keys off unless each connection enables them, so this runs
                // in onConfigure for the ON DELETE CASCADE clauses below to take effect.
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)");
                // Deleting a transport context cascades to its events, and deleting an event
                // cascades to its payload chunks and metadata rows.
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, inline BOOLEAN NOT NULL DEFAULT 1, FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
                // Payload rows are keyed by (sequence_num, event_id), so one event can spread its
                // bytes over ordered rows.
                db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE, PRIMARY KEY (sequence_num, event_id))");
                db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public SQLiteDatabase getDatabase() {
        // On the first call this opens or creates the file, running onConfigure and onCreate, so
        // it may do disk I/O.
        return helper.getWritableDatabase();
    }
}
