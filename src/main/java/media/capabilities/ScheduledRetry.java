package media.capabilities;

import app.bridge.CaptureTarget;

import java.util.concurrent.ScheduledFuture;

import core.SurfaceRequest;

/**
 * Holds the state of a retry run for a surface request and capture target. attempts starts at 0
 * toward maxAttempts, and future stays null until a task is scheduled.
 */
public final class ScheduledRetry {
    public int attempts;
    public final int maxAttempts;
    public final Pipeline pipeline;
    public ScheduledFuture<?> future;
    public boolean running;
    /**
     * Starts false; the constructor leaves it unset.
     */
    public boolean cancelled;
    public final SurfaceRequest source;
    public final CaptureTarget target;

    public ScheduledRetry(Pipeline pipeline, SurfaceRequest source, CaptureTarget target, int maxAttempts) {
        this.pipeline = pipeline;
        this.running = false;
        this.attempts = 0;
        this.future = null;
        this.source = source;
        this.target = target;
        this.maxAttempts = maxAttempts;
    }
}
