package app.bridge;

import java.util.Collections;
import java.util.Map;

/** Immutable bundle of tags attached to a capture. */
public final class CaptureState {
    public static final CaptureState EMPTY = new CaptureState(Collections.emptyMap());
    public final Map tags;

    public CaptureState(Map tags) {
        this.tags = Collections.unmodifiableMap(new java.util.HashMap(tags));
    }
}
