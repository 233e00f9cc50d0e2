package app.typeface;

import android.content.Context;
import android.graphics.Typeface;

import app.fonts.FontEntry;

import java.io.File;

/** Builds a typeface from the first fetched font file; null when it cannot be read. */
public class TypefaceFactory {
    public static final TypefaceFactory instance = new TypefaceFactory();

    public Typeface create(Context context, FontEntry[] fonts, int style) {
        File file = new File(fonts[0].uri.getPath());
        if (!file.canRead()) {
            return null;
        }
        return Typeface.create(Typeface.createFromFile(file), style);
    }
}
