package app.views;

import android.content.Context;
import android.view.View;

/** A view re-measured in place; with wrapContent its height is measured unconstrained. */
public class MeasuringView extends View {
    public boolean wrapContent;

    public MeasuringView(Context context) {
        super(context);
    }
}
