package app.viewcompat;

import java.util.WeakHashMap;

/** Per-view compat state, held only as long as the view lives. */
public final class ViewCompatHelper {
    public static final WeakHashMap viewRegistry = new WeakHashMap();
}
