// Stand-in for androidx RecyclerView: children with holders, a view cache, a layout manager, and
// child-attached notice to its adapter and attach listeners.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import app.bridge.ObjectAdapter;
import app.bridge3.ObjectWrapper;
import java.util.ArrayList;
import recycler.RecycleCache;
import recycler.ViewHolder;

/**
 * A minimal RecyclerView with a holder lookup, attach and detach helpers, and child-attached
 * notices.
 */
public class RecyclerView extends ViewGroup {
    public final ObjectWrapper e0 = new ObjectWrapper(new ObjectAdapter(0, this));
    public final ArrayList<ViewHolder> mPendingAccessibilityImportanceChange = new ArrayList<>();
    public int layoutDepth;
    public final RecycleCache b0 = new RecycleCache();
    public final State Z0 = new State();
    public LayoutManager l0 = new LayoutManager();
    public boolean c1_3;
    public boolean d1_3;
    public Adapter adapter;
    public final ArrayList<OnChildAttachStateChangeListener> childAttachListeners = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public static ViewHolder I(View view) {
        ViewGroup.LayoutParams params = view == null ? null : view.getLayoutParams();
        return params instanceof recycler.LayoutParams ? ((recycler.LayoutParams) params).a : null;
    }

    public static void a(RecyclerView rv, View child, int index, ViewGroup.LayoutParams params) {
        rv.attachViewToParent(child, index, params);
    }

    public static void b(RecyclerView rv, int index) {
        rv.detachViewFromParent(index);
    }

    /** Tells the adapter (when the child has a holder) and each attach listener that child is attached. */
    public void dispatchChildAttached(View child) {
        ViewHolder holder = I(child);
        if (adapter != null && holder != null) {
            adapter.onViewAttachedToWindow(holder);
        }
        for (OnChildAttachStateChangeListener listener : childAttachListeners) {
            listener.onChildViewAttachedToWindow(child);
        }
    }

    public boolean isComputingLayout() {
        return layoutDepth > 0;
    }

    /**
     * Gives only the view's own string, whereas RecyclerView also appends its adapter, layout
     * manager and context.
     */
    public String exceptionLabel() {
        return " " + super.toString();
    }

    /**
     * Lays out nothing, unlike RecyclerView, whose onLayout runs a full layout pass through its
     * layout manager.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public static class Adapter {
        public void onViewAttachedToWindow(ViewHolder holder) {}
    }

    public interface OnChildAttachStateChangeListener {
        void onChildViewAttachedToWindow(View view);
    }

    public static class State {
        public boolean f;
    }

    public static class LayoutManager {
        public void W(int positionStart, int itemCount) {}

        public void Z(int positionStart, int itemCount) {}

        public void a0(int positionStart, int itemCount) {}

        public void Y(int from, int to) {}
    }
}
