package app.dispatch;

import capture.ImageCaptureCallback;

import java.util.concurrent.Executor;

/** The user side of a take-picture request: the executor results go to and the callback. */
public class ImageCaptureCore {
    public final Executor executor;
    public final ImageCaptureCallback callback;

    public ImageCaptureCore(Executor executor, ImageCaptureCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
