package s;

/** Zero-shutter-lag control: imageBuffer buffers the latest images. */
public class ZslControl {
    public final ImageRingBuffer imageBuffer;

    public ZslControl(int capacity) {
        imageBuffer = new ImageRingBuffer(capacity);
    }
}
