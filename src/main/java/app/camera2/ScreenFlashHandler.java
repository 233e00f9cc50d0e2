package app.camera2;

import java.util.concurrent.ScheduledExecutorService;

/** Screen-flash step of a still capture: its UI and the scheduler that bounds its wait. */
public final class ScreenFlashHandler {
    public final ScreenFlash flash;
    public final ScheduledExecutorService scheduler;

    public ScreenFlashHandler(ScreenFlash flash, ScheduledExecutorService scheduler) {
        this.flash = flash;
        this.scheduler = scheduler;
    }
}
