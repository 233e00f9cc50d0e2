package app.bridge;

/** Processes one captured image taken at timestamp with the given rotation. */
public interface CaptureProcessor {
    void process(CapturedImage image, long timestamp, int rotation);
}
