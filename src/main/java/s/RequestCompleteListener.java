package s;

import app.concurrent.Callback;

/** Capture callback that completes its completer when the result of its request arrives. */
public class RequestCompleteListener extends B.CameraCaptureCallback {
    public Callback completer;

    @Override
    public void onCaptureCompleted(int id, B.CameraCaptureResult result) {
        completer.set(null);
    }
}
