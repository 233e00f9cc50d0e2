package app.zoom;

import app.camera.ImmutableZoomState;
import camera.CameraControl;

import java.util.concurrent.Executor;

/**
 * Zoom control of a camera: the camera control feeds the zoom implementation its capture results
 * and sets active; publish posts a zoom snapshot.
 */
public final class ZoomControl {
    public final Executor executor;
    public volatile boolean active;
    public final s.MutableZoomState zoomState;
    public final s.ZoomImpl zoomImpl;
    public final CameraControl control;
    public ImmutableZoomState published;

    public ZoomControl(Executor executor, s.MutableZoomState state, s.ZoomImpl impl, CameraControl control) {
        this.executor = executor;
        zoomState = state;
        zoomImpl = impl;
        this.control = control;
        control.addResultListener(impl);
        control.zoom = this;
    }

    public void publish(ImmutableZoomState state) {
        published = state;
    }
}
