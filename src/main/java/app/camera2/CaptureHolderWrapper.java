package app.camera2;

import app.dispatch.ImageCaptureHolder;

/** Capture callback owner that points at the capture's holder (null once it is gone). */
public class CaptureHolderWrapper {
    public ImageCaptureHolder holder;

    public CaptureHolderWrapper(ImageCaptureHolder holder) {
        this.holder = holder;
    }
}
