package B;

/** Capture-callback base: each callback does nothing unless overridden. */
public class CameraCaptureCallback {
    public void a(int id) {
    }

    public void onCaptureCompleted(int id, CameraCaptureResult result) {
    }

    public void onCaptureFailed(int id, CameraCaptureFailure failure) {
    }

    public void d(int id, int value) {
    }

    public void e(int id) {
    }
}
