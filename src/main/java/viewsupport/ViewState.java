package viewsupport;

import java.util.WeakHashMap;

/** Per-view state kept while the view is alive. */
public final class ViewState {
    public static final WeakHashMap<Object, Object> registry = new WeakHashMap<>();
}
