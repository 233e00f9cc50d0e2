package s;

import app.concurrent.Callback;

/** Capture callback that completes c when the result of its request arrives. */
public class RequestCompleteListener extends B.CameraCaptureCallback {
    public Callback c;

    @Override
    public void b(int id, B.CameraCaptureResult result) {
        c.set(null);
    }
}
