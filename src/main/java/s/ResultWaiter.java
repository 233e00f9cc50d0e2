package s;

import android.hardware.camera2.TotalCaptureResult;

import app.bridge.CallbackDispatcher;
import app.camera.ModuleFactory;
import app.concurrent.Callback;
import app.concurrent.CompleterFuture;
import app.util.CallbackFutures;

/** Waits for the first capture result that the checker accepts; future completes with that result. */
public class ResultWaiter implements camera.CameraControl.ResultListener {
    public final ModuleFactory checker;
    public Callback completer;
    public final CompleterFuture future;

    public ResultWaiter(ModuleFactory checker) {
        this.checker = checker;
        future = CallbackFutures.from(new CallbackDispatcher(20, this));
    }

    /** Returns true once the result satisfied the wait (or the wait already ended). */
    @Override
    public boolean check(TotalCaptureResult result) {
        if (future.isDone()) {
            return true;
        }
        if (checker != null && !checker.isConverged(result)) {
            return false;
        }
        completer.set(result);
        return true;
    }
}
