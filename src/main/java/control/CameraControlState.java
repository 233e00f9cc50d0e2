package control;

import app.concurrent.Callback;
import camera.CameraControl;

import java.util.concurrent.Executor;

/** Activity state of a camera control and its one pending request. */
public class CameraControlState {
    public final CameraControl camera;
    public final Executor executor;
    public boolean active;
    /** A session-config refresh waits for the control to become active. */
    public boolean pendingRefresh;
    /** Completed when the pending refresh lands, failed when the control goes inactive. */
    public Callback callback;

    public CameraControlState(CameraControl camera, Executor executor) {
        this.camera = camera;
        this.executor = executor;
    }

    /** The session config was refreshed: the pending request is done. */
    public void onRefreshed() {
        Callback pending = callback;
        callback = null;
        if (pending != null) {
            pending.set(null);
        }
    }
}
