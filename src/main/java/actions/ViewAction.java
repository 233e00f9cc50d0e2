package actions;

import android.view.View;

/** An accessibility action on a view; true when it was performed. */
public interface ViewAction {
    boolean swipeDismiss(View view);
}
