package recycler;

import android.view.ViewGroup;

/** Layout params of a list child: its holder and whether its decor insets must be recomputed. */
public class LayoutParams extends ViewGroup.MarginLayoutParams {
    public ViewHolder a;
    /** Space the item decorations add around the child. */
    public final android.graphics.Rect decorInsets = new android.graphics.Rect();
    public boolean insetsDirty;

    public LayoutParams(int width, int height) {
        super(width, height);
    }
}
