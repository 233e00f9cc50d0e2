package B;

/** Capture failure passed to CameraCaptureCallback.onCaptureFailed. */
public class CameraCaptureFailure {
}
