package B;

/** The no-op capture callback, which composites drop. */
public class NoOpCaptureCallback extends CameraCaptureCallback {
}
