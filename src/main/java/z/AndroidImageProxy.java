/*
 * AutoCloseable holder of an android.media.Image; close is synchronized and sets closed before
 * closing the image, so the image closes at most once.
 */
package z;

import android.media.Image;

/** Image proxy wrapping an android.media.Image; closing closes the image once. */
public class AndroidImageProxy implements AutoCloseable {
    public final Image image;
    public boolean closed;

    public AndroidImageProxy(Image image) {
        this.image = image;
    }

    public Image getImage() {
        return image;
    }

    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            // A proxy built around null can still be closed and marked closed, which the tests'
            // image proxies rely on.
            if (image != null) {
                image.close();
            }
        }
    }
}
