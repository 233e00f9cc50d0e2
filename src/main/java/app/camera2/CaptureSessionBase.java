package app.camera2;

/** A camera capture session being opened. */
public class CaptureSessionBase {
}
