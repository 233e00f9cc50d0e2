package camera;

import android.hardware.camera2.TotalCaptureResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Camera control: runs its work on its executor, holds the session capture callbacks and the 3A result listeners. */
public class CameraControl {
    /** Sees capture results until check returns true. */
    public interface ResultListener {
        boolean check(TotalCaptureResult result);
    }

    public final Executor executor;
    public final d0.CaptureCallbackSet sessionCallbacks = new d0.CaptureCallbackSet();
    /** Focus and metering control. */
    public final s.FocusMeteringControl focusMeteringControl;
    /** Zoom control, set when it is built on this control. */
    public app.zoom.ZoomControl zoom;
    public final List<ResultListener> resultListeners = new ArrayList<>();
    /** Number of session-config updates requested through updateSessionConfig(). */
    public int sessionUpdates;

    public CameraControl(Executor executor) {
        this.executor = executor;
        focusMeteringControl = new s.FocusMeteringControl(executor);
    }

    /** Adds a listener that sees every capture result until it is satisfied or removed. */
    public void addResultListener(ResultListener listener) {
        synchronized (resultListeners) {
            resultListeners.add(listener);
        }
    }

    public void removeResultListener(ResultListener listener) {
        synchronized (resultListeners) {
            resultListeners.remove(listener);
        }
    }

    /** The controls act only while the camera control is active. */
    public void setActive(boolean active) {
        focusMeteringControl.active = active;
        if (zoom != null) {
            zoom.active = active;
        }
    }

    /**
     * Hands a capture result to the listeners, each satisfied one is dropped, then to every session
     * capture callback on its own executor.
     */
    public void onCaptureResult(TotalCaptureResult result) {
        List<ResultListener> listeners;
        synchronized (resultListeners) {
            listeners = new ArrayList<>(resultListeners);
        }
        for (ResultListener listener : listeners) {
            if (listener.check(result)) {
                removeResultListener(listener);
            }
        }
        for (Object callback : new ArrayList<Object>(sessionCallbacks.callbacks)) {
            final B.CameraCaptureCallback sessionCallback = (B.CameraCaptureCallback) callback;
            ((Executor) sessionCallbacks.executors.get(callback)).execute(() -> sessionCallback.onCaptureCompleted(0, new B.CameraCaptureResult()));
        }
    }

    /** Asks for the session config, and so the repeating request, to be rebuilt. */
    public void updateSessionConfig() {
        sessionUpdates++;
    }
}
