/*
 * Wraps a response's input stream and its declared length; Source hands out that same stream, and
 * close() closes it.
 */
package http;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/** A response's byte stream; contentLength is -1 when unknown. */
public final class ResponseBody implements Closeable {
    private final InputStream stream;
    private final long contentLength;

    public ResponseBody(InputStream stream, long contentLength) {
        this.stream = stream;
        this.contentLength = contentLength;
    }

    public long contentLength() {
        return contentLength;
    }

    /**
     * Each call returns a new Source, but all of them hand out the one stream, so reads through
     * them share one position.
     */
    public Source source() {
        return new Source();
    }

    @Override
    public void close() throws IOException {
        // Closing here also ends any stream obtained through a Source.
        stream.close();
    }

    public final class Source {
        public InputStream inputStream() {
            return stream;
        }
    }
}
