package common;

import app.compat.multi.MultiDelegate;
import core.SurfaceRequest;

/** Reposts a call onto another thread; kind 21 hands a surface request back to a preview. */
public final class SwitchRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public SwitchRunnable(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 21) {
            ((MultiDelegate) target).attachSurface((SurfaceRequest) arg);
        }
    }
}
