package s;

/** Zero-shutter-lag control: b buffers the latest images. */
public class H0_2 {
    public final J0_2 b;

    public H0_2(int capacity) {
        b = new J0_2(capacity);
    }
}
