package app.mounting;

import android.view.View;

/** One mounted view of a surface. */
public class RootViewEntry {
    public View view;

    public RootViewEntry(View view) {
        this.view = view;
    }
}
