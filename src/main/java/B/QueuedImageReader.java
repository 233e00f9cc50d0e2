package B;

import java.util.ArrayDeque;

/** Image reader proxy: queued images, taken oldest first (acquireNextImage) or newest with the rest closed (acquireLatestImage). */
public class QueuedImageReader {
    public final ArrayDeque<z.AndroidImageProxy> images = new ArrayDeque<>();

    public synchronized z.AndroidImageProxy acquireNextImage() {
        return images.pollFirst();
    }

    public synchronized z.AndroidImageProxy acquireLatestImage() {
        z.AndroidImageProxy latest = images.pollLast();
        while (!images.isEmpty()) {
            images.pollFirst().close();
        }
        return latest;
    }
}
