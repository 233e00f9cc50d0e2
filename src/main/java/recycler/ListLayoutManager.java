package recycler;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** A vertical list layout manager over its RecyclerView. */
public class ListLayoutManager extends RecyclerView.LayoutManager {
    public final RecyclerView recyclerView;
    /** The list's laid-out height, kept up to date by its layout listener. */
    public int height;

    public ListLayoutManager(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        height = recyclerView.getHeight();
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> height = b - t);
    }

    public int getPaddingTop() {
        return recyclerView.getPaddingTop();
    }

    public int getPaddingBottom() {
        return recyclerView.getPaddingBottom();
    }

    public View getChildAtIndex(int index) {
        return recyclerView.getChildAt(index);
    }
}
