package s;

import app.concurrent.Callback;
import camera.CameraHandle;

/** Kind 2 removes a 3A listener from a camera control; kind 3 triggers AE precapture on a focus control. */
public class ControlTask implements Runnable {
    public final Object a;
    public final int kind;
    public final Object c;

    public ControlTask(Object a, int kind, Object c) {
        this.a = a;
        this.kind = kind;
        this.c = c;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((CameraHandle) a).removeResultListener((ResultWaiter) c);
        } else {
            ((FocusMeteringControl) a).triggerAePrecapture((Callback) c);
        }
    }
}
