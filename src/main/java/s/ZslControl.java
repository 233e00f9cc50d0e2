package s;

/** Zero-shutter-lag control: b buffers the latest images. */
public class ZslControl {
    public final ImageRingBuffer b;

    public ZslControl(int capacity) {
        b = new ImageRingBuffer(capacity);
    }
}
