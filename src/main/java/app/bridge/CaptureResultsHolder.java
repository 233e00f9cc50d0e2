package app.bridge;

/** One captured image with its capture metadata. */
public class CaptureResultsHolder {
    public final long timestamp;
    public final int rotation;

    public CaptureResultsHolder(long timestamp, int rotation) {
        this.timestamp = timestamp;
        this.rotation = rotation;
    }
}
