package app.bridge;

/** One captured image with its capture metadata. */
public class CapturedImage {
    public final long timestamp;
    public final int rotation;

    public CapturedImage(long timestamp, int rotation) {
        this.timestamp = timestamp;
        this.rotation = rotation;
    }
}
