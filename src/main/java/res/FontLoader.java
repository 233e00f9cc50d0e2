package res;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import widget.FontCallback;

public final class FontLoader {
    /**
     * Loads font resource id (value is reused as the lookup buffer), in the given style when it
     * differs from the font's own, and tells the callback. A font that cannot be loaded gives null,
     * unless fromInflater is false, then it throws.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontCallback callback,
            boolean fromInflater, boolean cachedOnly) {
        context.getResources().getValue(id, value, true);
        Typeface typeface;
        try {
            typeface = context.getResources().getFont(id);
        } catch (RuntimeException e) {
            if (!fromInflater) {
                throw e;
            }
            return null;
        }
        if (typeface != null && typeface.getStyle() != style) {
            typeface = Typeface.create(typeface, style);
        }
        if (callback != null && typeface != null) {
            callback.onFontRetrieved(typeface);
        }
        return typeface;
    }
}
