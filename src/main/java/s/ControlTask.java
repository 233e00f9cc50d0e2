package s;

import app.concurrent.Callback;
import camera.CameraControl;

/** Kind 2 removes a 3A listener from a camera control; kind 3 triggers AE precapture on a focus control. */
public class ControlTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public ControlTask(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((CameraControl) target).removeResultListener((ResultWaiter) arg);
        } else {
            ((FocusMeteringControl) target).triggerAePrecapture((Callback) arg);
        }
    }
}
