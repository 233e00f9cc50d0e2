package B;

import java.util.ArrayDeque;

/** Image reader proxy: queued images, taken oldest first (acquireNextImage) or newest with the rest closed (acquireLatestImage). */
public class QueuedImageReader {
    public final ArrayDeque<z.ImageProxy> images = new ArrayDeque<>();

    public synchronized z.ImageProxy acquireNextImage() {
        return images.pollFirst();
    }

    public synchronized z.ImageProxy acquireLatestImage() {
        z.ImageProxy latest = images.pollLast();
        while (!images.isEmpty()) {
            images.pollFirst().close();
        }
        return latest;
    }
}
