/*
 * Base for the event store: subclasses supply the database, and static helpers run a StoreFunction
 * over a cursor or look up a context's row id.
 */
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import encoding.Encoding;
import priority.PriorityMapping;
import time.Clock;
import transport.TransportContext;

/** Persisted transport events: a database of transport_contexts, events, event_payloads and event_metadata. */
public abstract class EventStore {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public final Clock clock;
    public final StoreConfig config;

    protected EventStore(Clock clock, StoreConfig config) {
        this.clock = clock;
        this.config = config;
    }

    public abstract SQLiteDatabase getDatabase();

    /** Applies the function to the cursor and closes the cursor. */
    public static Object readCursor(Cursor cursor, StoreFunction function) {
        // The finally closes the cursor even when the function throws, so callers never close it
        // themselves.
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The row id of the context's transport_contexts row, or null when it has none. */
    public static Long getTransportContextId(SQLiteDatabase database, TransportContext context) {
        // The WHERE clause is built piecewise because SQL "extras = ?" never matches NULL; a null
        // extras needs "is null" instead.
        StringBuilder where = new StringBuilder("backend_name = ? and priority = ?");
        // Priority is stored as its PriorityMapping integer and bound here as a string argument.
        String priority = String.valueOf(PriorityMapping.toInt(context.priority));
        String[] args;
        if (context.extras == null) {
            where.append(" and extras is null");
            args = new String[]{context.backendName, priority};
        } else {
            where.append(" and extras = ?");
            // Extras are compared as Base64 text with flag 0, the same form ContextReader decodes,
            // so both sides must keep that encoding.
            args = new String[]{context.backendName, priority, Base64.encodeToString(context.extras, 0)};
        }
        Cursor cursor = database.query("transport_contexts", new String[]{"_id"}, where.toString(), args, null, null, null);
        try {
            // Only the first matching row is used; no match gives null rather than throwing.
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }
}
