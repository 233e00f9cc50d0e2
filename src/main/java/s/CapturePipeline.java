package s;

import camera.CameraHandle;

import java.util.concurrent.ScheduledExecutorService;

/** Capture pipeline: d the camera control, c its scheduler, g the 3A wait timeout in nanoseconds. */
public class CapturePipeline {
    public final CameraHandle d;
    public final ScheduledExecutorService c;
    public final long g;

    public CapturePipeline(CameraHandle control, ScheduledExecutorService scheduler, long timeoutNanos) {
        d = control;
        c = scheduler;
        g = timeoutNanos;
    }
}
