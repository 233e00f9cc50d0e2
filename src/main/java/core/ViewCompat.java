package core;

import java.util.WeakHashMap;

public final class ViewCompat {
    /** Per-view compat state, keyed weakly by view. */
    public static final WeakHashMap viewRegistry = new WeakHashMap();
}
