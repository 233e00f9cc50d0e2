package s;

import app.concurrent.Callback;
import camera.CameraHandle;

/** Kind 2 removes a 3A listener from a camera control; kind 3 triggers AE precapture on a focus control. */
public class r_2 implements Runnable {
    public final Object a;
    public final int kind;
    public final Object c;

    public r_2(Object a, int kind, Object c) {
        this.a = a;
        this.kind = kind;
        this.c = c;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((CameraHandle) a).removeResultListener((K_2) c);
        } else {
            ((m0_2) a).triggerAePrecapture((Callback) c);
        }
    }
}
