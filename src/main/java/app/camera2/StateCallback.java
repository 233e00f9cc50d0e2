package app.camera2;

import app.bridge.BindingHolder;

/** Device state callback of one camera; a scheduled reopen runs through it. */
public class StateCallback implements BindingHolder {
    public final CameraImpl camera;

    public StateCallback(CameraImpl camera) {
        this.camera = camera;
    }
}
