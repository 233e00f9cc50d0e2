package coordinator;

import android.view.ViewGroup;

/** Layout params of a CoordinatorLayout child with its attached behavior, if any. */
public class ChildParams extends ViewGroup.LayoutParams {
    public Object behavior;

    public ChildParams(int width, int height) {
        super(width, height);
    }
}
