package app.dispatch;

import java.util.concurrent.Future;

import util.Preconditions;

/** One in-flight take-picture request: its capture future, its core and its abort/complete state. */
public class ImageCaptureSession {
    /** Wrapper over the capture future, as the completer exposes it. */
    public static final class CaptureFuture {
        public final Future<?> delegate;

        public CaptureFuture(Future<?> delegate) {
            this.delegate = delegate;
        }
    }

    public final ImageCaptureCore core;
    public final CaptureFuture captureFuture;
    public boolean aborted;
    public boolean completed;

    public ImageCaptureSession(ImageCaptureCore core, Future<?> captureFuture) {
        this.core = core;
        this.captureFuture = new CaptureFuture(captureFuture);
    }

    public void markComplete() {
        Preconditions.checkState("Already completed", !completed);
        completed = true;
    }
}
