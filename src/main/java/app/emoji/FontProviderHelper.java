package app.emoji;

import android.content.Context;

import app.fonts.FontEntry;

/** Fetches the emoji font from its provider. */
public interface FontProviderHelper {
    FontEntry fetchFont(Context context);
}
