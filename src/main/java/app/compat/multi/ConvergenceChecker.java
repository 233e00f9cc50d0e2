package app.compat.multi;

import android.hardware.camera2.TotalCaptureResult;

/** Decides from a capture result whether the wait for 3A is over. */
public interface ConvergenceChecker {
    boolean isConverged(TotalCaptureResult result);
}
