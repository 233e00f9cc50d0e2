package app.dispatch;

import java.util.List;

/**
 * Per-capture holder: the in-flight session, the capture listener, and the tag (key and
 * values) that the image reader puts on the next image it wraps.
 */
public class ImageCaptureHolder {
    public interface CaptureListener {
        void notifyStarted();

        void notifyProgress(int progress);
    }

    public ImageCaptureSession session;
    public CaptureListener listener;
    public String tagKey;
    public List<Object> tagValues;
}
