package common;

import java.util.Map;
import transport.EncodedPayload;
import transport.EventRecord;

/** Builds an EventRecord; transport name, payload and metadata are required. */
public final class RecordBuilder {
    public String transportName;
    public Integer code;
    public EncodedPayload payload;
    public long eventMillis;
    public long uptimeMillis;
    public Map metadata;

    /** kind and flag are the caller's role selector; this builder has one role. */
    public RecordBuilder(int kind, boolean flag) {
    }

    public EventRecord build() {
        String missing = (transportName == null ? " transportName" : "") + (payload == null ? " payload" : "")
                + (metadata == null ? " metadata" : "");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new EventRecord(transportName, code, payload, eventMillis, uptimeMillis, metadata);
    }
}
