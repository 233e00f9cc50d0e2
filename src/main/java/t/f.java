package t;

import android.hardware.camera2.CameraCaptureSession;

/** Wraps a session state callback (a). */
public class f {
    public final CameraCaptureSession.StateCallback a;

    public f(CameraCaptureSession.StateCallback callback) {
        a = callback;
    }
}
