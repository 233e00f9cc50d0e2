// Stand-in for androidx CoordinatorLayout: a ViewGroup that keeps its last window insets.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;
import core.WindowInsetsWrapper;

public class CoordinatorLayout extends ViewGroup {
    public WindowInsetsWrapper n0;
    public boolean o0_3;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}
