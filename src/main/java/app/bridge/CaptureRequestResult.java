package app.bridge;

/** The result of one capture request, handed to capture listeners. */
public interface CaptureRequestResult extends CaptureResultInfo {
}
