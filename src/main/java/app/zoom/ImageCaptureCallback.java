package app.zoom;

import app.camera.ImmutableZoomState;
import camera.CameraHandle;

import java.util.concurrent.Executor;

/**
 * Zoom control of a camera: X tells whether it is active, a0 is the zoom state, c0 the zoom
 * implementation and Y the camera control, which feeds c0 its capture results and sets X; h
 * publishes a zoom snapshot.
 */
public final class ImageCaptureCallback {
    public final Executor executor;
    public volatile boolean X;
    public final s.MutableZoomState a0;
    public final s.ZoomImpl c0;
    public final CameraHandle Y;
    public ImmutableZoomState published;

    public ImageCaptureCallback(Executor executor, s.MutableZoomState state, s.ZoomImpl impl, CameraHandle control) {
        this.executor = executor;
        a0 = state;
        c0 = impl;
        Y = control;
        control.c(impl);
        control.zoom = this;
    }

    public void h(ImmutableZoomState state) {
        published = state;
    }
}
