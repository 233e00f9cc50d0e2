package s;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import app.concurrent.Callback;
import camera.CameraControl;

/** Zoom implementation: holds the ratio to put in the next request and the completer waiting for it. */
public class ZoomImpl implements CameraControl.ResultListener {
    public float ratio = 1.0F;
    public Callback pending;

    /** A newer request fails the one still pending. */
    public void setZoomRatio(float zoomRatio, Callback completer) {
        if (pending != null) {
            pending.setException(new java.util.concurrent.CancellationException("Replaced by a newer zoom ratio"));
        }
        ratio = zoomRatio;
        pending = completer;
    }

    /** Completes the pending request once a result carries its ratio; stays registered. */
    @Override
    public boolean check(TotalCaptureResult result) {
        Float resultRatio = result.get(CaptureResult.CONTROL_ZOOM_RATIO);
        if (pending != null && resultRatio != null && resultRatio == ratio) {
            pending.set(null);
            pending = null;
        }
        return false;
    }
}
