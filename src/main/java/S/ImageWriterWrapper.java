package S;

import android.media.ImageWriter;

/** Image writer wrapper: with overrideTimestamp set, a timestamp other than -1 overrides the image's. */
public class ImageWriterWrapper {
    public final Object lock = new Object();
    public final ImageWriter writer;
    public boolean closed;
    public boolean overrideTimestamp;
    public long timestamp = -1L;

    public ImageWriterWrapper(ImageWriter writer) {
        this.writer = writer;
    }
}
