/*
 * Capture callback that completes a stream-update Callback once a completed capture carries that
 * callback's hash code under KEY, then posts a main-thread task with the shared done flag and
 * holder.
 */
package media.capabilities;

import app.bridge.StreamUpdateHolder;
import app.bridge.TaskRunnable;
import app.concurrent.Callback;
import app.util.MainExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Completes the stream-update callback when a capture tagged with its hash code completes, then
 * unregisters itself on the main thread.
 */
public final class StreamCallback extends B.CameraCaptureCallback {
    public static final String KEY = "androidx.camera.video.VideoCapture.streamUpdate";
    public final AtomicBoolean done;
    public final Callback callback;
    public final StreamUpdateHolder holder;

    public StreamCallback(AtomicBoolean done, Callback callback, StreamUpdateHolder holder) {
        this.done = done;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public void onCaptureCompleted(int id, B.CameraCaptureResult result) {
        // The done check skips work once finished; the tag must equal callback.hashCode() boxed as
        // an Integer, and the task is posted only when set(null) returns true.
        if (!done.get() && Integer.valueOf(callback.hashCode()).equals(result.tags.get(KEY)) && callback.set(null)) {
            MainExecutor.mainThread().execute(new TaskRunnable(done, holder, this, 6));
        }
    }
}
