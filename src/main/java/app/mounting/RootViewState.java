package app.mounting;

import android.view.ViewGroup;

import app.collection.SparseMap;

import com.facebook.react.uimanager.B0_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Mounting state of one React surface: its views by tag and what they hang on. */
public class RootViewState {
    public final int surfaceId;
    public final B0_2 viewCache;
    public Map entries = new HashMap<Integer, RootViewEntry>();
    public SparseMap removedViews;
    public Object rootView, context, registry, listener;
    public final Set<Integer> pendingIds = new HashSet<>();

    public RootViewState(int surfaceId, B0_2 viewCache) {
        this.surfaceId = surfaceId;
        this.viewCache = viewCache;
    }

    /** Detaches the entry's view from its parent and drops it. */
    public static void releaseEntry(RootViewEntry entry) {
        if (entry.view != null && entry.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) entry.view.getParent()).removeView(entry.view);
        }
        entry.view = null;
    }
}
