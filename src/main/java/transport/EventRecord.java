/*
 * Holds one event's values, each assigned once in the constructor. Unlike EncodedPayload, no field
 * is checked, so any reference may be null.
 */
package transport;

import java.util.Map;

/** One event to send: payload, transport name, times, optional code and metadata. */
public final class EventRecord {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload payload;
    public final long eventMillis;
    public final long uptimeMillis;
    /**
     * The map is stored by reference, so a caller changing it later also changes this record's
     * metadata.
     */
    public final Map<String, String> metadata;

    public EventRecord(String transportName, Integer code, EncodedPayload payload, long eventMillis, long uptimeMillis,
            Map<String, String> metadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }
}
