package preview;

import android.content.Context;
import android.view.View;

/** Shown over the preview until frames arrive. */
public final class PlaceholderView extends View {
    public PlaceholderView(Context context) {
        super(context);
    }
}
