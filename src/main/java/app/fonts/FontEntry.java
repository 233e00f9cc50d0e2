package app.fonts;

import android.net.Uri;

/** A fetched font file; resultCode 0 means it was found. */
public class FontEntry {
    public final Uri uri;
    public final int resultCode;

    public FontEntry(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
