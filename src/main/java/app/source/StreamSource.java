/*
 * Pairs a content resolver with a URI and opens the URI as an input stream on demand.
 */
package app.source;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** A content URI to read; openStream() may give null. */
public class StreamSource {
    public final ContentResolver resolver;
    public final Uri uri;

    public StreamSource(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    /**
     * Each call asks the resolver to open the URI again, and closing the returned stream is left
     * to the caller.
     */
    public InputStream openStream() throws IOException {
        return resolver.openInputStream(uri);
    }
}
