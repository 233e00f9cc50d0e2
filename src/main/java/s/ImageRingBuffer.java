package s;

import java.util.ArrayDeque;

/** Ring buffer of image proxies: past capacity the oldest is dropped and closed. */
public class ImageRingBuffer {
    public final int capacity;
    public final ArrayDeque<z.AndroidImageProxy> images = new ArrayDeque<>();

    public ImageRingBuffer(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void enqueue(z.AndroidImageProxy image) {
        images.addLast(image);
        while (images.size() > capacity) {
            images.pollFirst().close();
        }
    }
}
