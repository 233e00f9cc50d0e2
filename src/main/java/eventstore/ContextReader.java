/*
 * Turns a cursor over transport_contexts rows into TransportContext objects, as a StoreFunction
 * that EventStore.readCursor can run and then close.
 */
package eventstore;

import android.database.Cursor;
import android.util.Base64;
import java.util.ArrayList;
import priority.PriorityMapping;
import transport.TransportContext;

/** Reads rows of (_id, backend_name, priority, extras) into a List of TransportContext. */
public final class ContextReader implements StoreFunction {
    /**
     * Holds no state, so one shared instance serves every read.
     */
    public static final ContextReader INSTANCE = new ContextReader();

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        ArrayList<TransportContext> contexts = new ArrayList<>();
        // Columns are read by position, so the query must select _id, backend_name, priority,
        // extras in that order.
        while (cursor.moveToNext()) {
            // Extras are stored as Base64 text (flag 0); a null column stays null instead of being
            // decoded.
            String extras = cursor.getString(3);
            contexts.add(new TransportContext(cursor.getString(1), extras == null ? null : Base64.decode(extras, 0), PriorityMapping.valueOf(cursor.getInt(2))));
        }
        return contexts;
    }
}
