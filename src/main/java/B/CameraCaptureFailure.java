package B;

/** Capture failure passed to CameraCaptureCallback.c. */
public class CameraCaptureFailure {
}
