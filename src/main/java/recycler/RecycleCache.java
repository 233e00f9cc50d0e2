package recycler;

import java.util.ArrayList;

/** Detached holders kept for reuse at their position, and the pool that takes them when dropped. */
public final class RecycleCache {
    public final ArrayList<ViewHolder> cachedViews = new ArrayList<>();
    public final ArrayList<ViewHolder> pool = new ArrayList<>();

    public void recycleAt(int index) {
        pool.add(cachedViews.remove(index));
    }
}
