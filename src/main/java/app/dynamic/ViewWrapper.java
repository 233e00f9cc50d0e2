package app.dynamic;

import android.view.View;

/** Hands a view across the ads service boundary. */
public class ViewWrapper {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
