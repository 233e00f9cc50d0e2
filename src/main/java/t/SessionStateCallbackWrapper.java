/*
 * Holds one capture-session state callback in a final field and does nothing else with it.
 */
package t;

import android.hardware.camera2.CameraCaptureSession;

/** Wraps a session state callback (callback). */
public class SessionStateCallbackWrapper {
    public final CameraCaptureSession.StateCallback callback;

    public SessionStateCallbackWrapper(CameraCaptureSession.StateCallback callback) {
        this.callback = callback;
    }
}
