package app.camera2;

/** Submits still-capture requests of one camera. */
public class StillCaptureHandler {
}
