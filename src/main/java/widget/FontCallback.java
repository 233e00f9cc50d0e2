package widget;

import android.graphics.Typeface;

/** Told the loaded font. */
public interface FontCallback {
    void onFontRetrieved(Typeface typeface);
}
