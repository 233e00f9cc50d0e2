package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** The React Native view that holds one banner ad. */
public class AdViewContainer extends FrameLayout {
    public AdViewContainer(Context context) {
        super(context);
    }
}
