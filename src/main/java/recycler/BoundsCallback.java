package recycler;

import android.view.View;

/** Parent and child edges along a layout's axis, for visibility checks. */
public interface BoundsCallback {
    int getParentStart();

    int getParentEnd();

    View getChildAt(int index);

    int getChildStart(View view);

    int getChildEnd(View view);
}
