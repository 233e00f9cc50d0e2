package camera;

import android.hardware.camera2.TotalCaptureResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Camera control: runs its work on Y, holds the session capture callbacks and the 3A result listeners. */
public class CameraHandle {
    public final Executor Y;
    public final d0.c v0 = new d0.c();
    /** Focus and metering control. */
    public final s.m0_2 d0;
    public final List<s.K_2> resultListeners = new ArrayList<>();
    /** Number of session-config updates requested through A(). */
    public int sessionUpdates;

    public CameraHandle(Executor executor) {
        Y = executor;
        d0 = new s.m0_2(executor);
    }

    /** Adds a listener that sees every capture result until it is satisfied or removed. */
    public void c(s.K_2 listener) {
        synchronized (resultListeners) {
            resultListeners.add(listener);
        }
    }

    public void removeResultListener(s.K_2 listener) {
        synchronized (resultListeners) {
            resultListeners.remove(listener);
        }
    }

    /** Hands a capture result to the listeners; each satisfied one is dropped. */
    public void onCaptureResult(TotalCaptureResult result) {
        List<s.K_2> listeners;
        synchronized (resultListeners) {
            listeners = new ArrayList<>(resultListeners);
        }
        for (s.K_2 listener : listeners) {
            if (listener.check(result)) {
                removeResultListener(listener);
            }
        }
    }

    /** Asks for the session config, and so the repeating request, to be rebuilt. */
    public void A() {
        sessionUpdates++;
    }
}
