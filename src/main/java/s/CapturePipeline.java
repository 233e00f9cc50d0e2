package s;

import camera.CameraHandle;

import java.util.concurrent.ScheduledExecutorService;

/** Capture pipeline: the camera control, its scheduler and the 3A wait timeout (waitTimeoutNanos). */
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
