package s;

import camera.CameraControl;

import java.util.concurrent.ScheduledExecutorService;

/** Capture pipeline: the camera control, its scheduler and the 3A wait timeout (waitTimeoutNanos). */
public class CapturePipeline {
    public final CameraControl control;
    public final ScheduledExecutorService scheduler;
    public final long waitTimeoutNanos;

    public CapturePipeline(CameraControl control, ScheduledExecutorService scheduler, long timeoutNanos) {
        this.control = control;
        this.scheduler = scheduler;
        waitTimeoutNanos = timeoutNanos;
    }
}
