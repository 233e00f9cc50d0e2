package S;

import android.media.ImageWriter;

/** Image writer wrapper: a is its lock, d its closed flag; with g set, a timestamp h other than -1 overrides the image's. */
public class ImageWriterWrapper {
    public final Object a = new Object();
    public final ImageWriter b;
    public boolean d;
    public boolean g;
    public long h = -1L;

    public ImageWriterWrapper(ImageWriter writer) {
        b = writer;
    }
}
