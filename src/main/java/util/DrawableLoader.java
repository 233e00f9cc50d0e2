package util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
    /** The drawable resource id, themed by the context. */
    public static Drawable load(Context context, int id) {
        return context.getDrawable(id);
    }
}
