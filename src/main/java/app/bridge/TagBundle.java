package app.bridge;

import java.util.Collections;
import java.util.Map;

/** Immutable bundle of tags attached to a capture. */
public final class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(Collections.emptyMap());
    public final Map tags;

    public TagBundle(Map tags) {
        this.tags = Collections.unmodifiableMap(new java.util.HashMap(tags));
    }
}
