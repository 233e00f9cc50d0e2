/*
 * Builds one capture callback out of a list of them. The constructor copies the accepted listeners
 * into its own list once, so later changes to the list passed in do not reach this object. Each of
 * the five overrides then walks that copy in insertion order and passes its arguments on
 * unchanged.
 */
package app.bridge;

import B.CameraCaptureCallback;
import B.NoOpCaptureCallback;
import B.CameraCaptureFailure;
import B.CameraCaptureResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards each callback to every given listener that is not a {@code NoOpCaptureCallback}.
 */
public final class CompositeListener extends CameraCaptureCallback {
    /**
     * Keeps the input order and keeps duplicates, so a listener given twice is called twice per
     * event.
     */
    public final ArrayList listeners = new ArrayList<>();

    public CompositeListener(List listeners) {
        // Each element is cast as the loop reads it, so an element that is not a
        // CameraCaptureCallback throws ClassCastException here.
        for (CameraCaptureCallback listener : (List<CameraCaptureCallback>) listeners) {
            // Instances of NoOpCaptureCallback and its subclasses are dropped here.
            if (!(listener instanceof NoOpCaptureCallback)) {
                this.listeners.add(listener);
            }
        }
    }

    @Override
    public final void a(int id) {
        // An exception thrown by one listener ends the loop, so the listeners after it miss that
        // event. The same holds for the four loops below.
        for (CameraCaptureCallback listener : (ArrayList<CameraCaptureCallback>) listeners) {
            listener.a(id);
        }
    }

    @Override
    public final void onCaptureCompleted(int id, CameraCaptureResult value) {
        for (CameraCaptureCallback listener : (ArrayList<CameraCaptureCallback>) listeners) {
            listener.onCaptureCompleted(id, value);
        }
    }

    @Override
    public final void onCaptureFailed(int id, CameraCaptureFailure value) {
        for (CameraCaptureCallback listener : (ArrayList<CameraCaptureCallback>) listeners) {
            listener.onCaptureFailed(id, value);
        }
    }

    @Override
    public final void d(int id, int value) {
        for (CameraCaptureCallback listener : (ArrayList<CameraCaptureCallback>) listeners) {
            listener.d(id, value);
        }
    }

    @Override
    public final void e(int id) {
        for (CameraCaptureCallback listener : (ArrayList<CameraCaptureCallback>) listeners) {
            listener.e(id);
        }
    }
}
