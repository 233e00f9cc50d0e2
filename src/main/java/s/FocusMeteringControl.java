package s;

import app.concurrent.Callback;

import java.util.concurrent.Executor;

/** Focus / metering control running on executor; AE precapture triggers are counted while active. */
public class FocusMeteringControl {
    public final Executor executor;
    public boolean active;
    public int aeTriggers;

    public FocusMeteringControl(Executor executor) {
        this.executor = executor;
    }

    /** Posts the AE precapture trigger on the executor. */
    public void postAePrecapture(Callback completer) {
        executor.execute(new ControlTask(this, 3, completer));
    }

    public void triggerAePrecapture(Callback completer) {
        if (!active) {
            completer.setException(new errors.ControlInactiveException("Camera is not active."));
            return;
        }
        aeTriggers++;
        completer.set(null);
    }
}
