package app.camera2;

import app.bridge.CaptureRequestResult;
import app.bridge.ListenerBase;
import app.concurrent.Callback;

/** Kind 0: completes a still capture's callback with its result, or fails it when cancelled. */
public class CaptureCallbackAdapter extends ListenerBase {
    public final Callback callback;

    public CaptureCallbackAdapter(int kind, Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCaptureCompleted(int id, CaptureRequestResult result) {
        callback.set(result);
    }

    @Override
    public void onItemChanged(int id) {
        callback.setException(new IllegalStateException("Camera closed"));
    }
}
