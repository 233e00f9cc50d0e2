package s;

import camera.CameraHandle;

import java.util.concurrent.ScheduledExecutorService;

/** Capture pipeline: d the camera control, c its scheduler, g the 3A wait timeout in nanoseconds. */
public class CapturePipeline {
    public final CameraHandle control;
    public final ScheduledExecutorService scheduler;
    public final long waitTimeoutNanos;

    public CapturePipeline(CameraHandle control, ScheduledExecutorService scheduler, long timeoutNanos) {
        this.control = control;
        this.scheduler = scheduler;
        waitTimeoutNanos = timeoutNanos;
    }
}
