package s;

import app.concurrent.Callback;

/** Zoom implementation: holds the ratio to put in the next request and the completer waiting for it. */
public class F0_2 {
    public float ratio = 1.0F;
    public Callback pending;

    /** A newer request fails the one still pending. */
    public void b(float zoomRatio, Callback completer) {
        if (pending != null) {
            pending.setException(new java.util.concurrent.CancellationException("Replaced by a newer zoom ratio"));
        }
        ratio = zoomRatio;
        pending = completer;
    }
}
