package app.bridge;

import java.util.HashMap;
import java.util.Map;

/** Mutable tag options of a session config. */
public class MutableTagBundle {
    public final Map<String, Object> values = new HashMap<>();
}
