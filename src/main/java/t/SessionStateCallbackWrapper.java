package t;

import android.hardware.camera2.CameraCaptureSession;

/** Wraps a session state callback (a). */
public class SessionStateCallbackWrapper {
    public final CameraCaptureSession.StateCallback callback;

    public SessionStateCallbackWrapper(CameraCaptureSession.StateCallback callback) {
        this.callback = callback;
    }
}
