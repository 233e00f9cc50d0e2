package recycler;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** A vertical list layout manager over its RecyclerView. */
public class ListLayoutManager extends RecyclerView.LayoutManager {
    public final RecyclerView recyclerView;
    public int height;

    public ListLayoutManager(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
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
