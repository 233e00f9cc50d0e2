package app.dispatch;

import android.graphics.Bitmap;

import continuations.ContinuationResult;
import app.image.ImageProxy;

/**
 * Hands a capture result to the user callback. Type 1: the in-memory image resumes the waiting
 * continuation (or is closed when nobody waits any more). Type 2: the postview bitmap.
 */
public final class ResultPublisher implements Runnable {
    private final ImageCaptureCore core;
    private final Object value;
    private final int type;

    public ResultPublisher(ImageCaptureCore core, Object value, int type) {
        this.core = core;
        this.value = value;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 2) {
            core.callback.postviewBitmap = (Bitmap) value;
            return;
        }
        ContinuationResult continuation = (ContinuationResult) core.callback.continuation;
        if (continuation.isActive()) {
            continuation.resume(value);
        } else {
            ((ImageProxy) value).close();
        }
    }
}
