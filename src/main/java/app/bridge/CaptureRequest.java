package app.bridge;

/** One request sent to the camera. */
public class CaptureRequest {
}
