package B;

/** Capture result passed to CameraCaptureCallback.onCaptureCompleted. */
public class CameraCaptureResult {
    /** Tags of the request this result belongs to. */
    public final java.util.Map<String, Object> tags = new java.util.HashMap<>();
}
