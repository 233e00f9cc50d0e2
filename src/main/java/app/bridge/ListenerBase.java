package app.bridge;

/** Capture callback base; every callback does nothing unless overridden. */
public class ListenerBase {
    public void onCaptureCompleted(int id, CaptureRequestResult result) {
    }

    public void onCaptureProcessProgressed(int id, int value) {
    }

    public void onItemChanged(int id) {
    }
}
