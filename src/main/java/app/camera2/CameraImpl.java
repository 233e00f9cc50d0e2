package app.camera2;

/** A camera's open state machine: state 4 waits for a reopen, 3 is opening. */
public class CameraImpl {
    public static final int OPENING = 3, REOPENING = 4;
    public int state;
    public int openAttempts;

    /** Tries to open the device again; fromScheduler tells a scheduled retry from a direct one. */
    public void retry(boolean fromScheduler) {
        openAttempts++;
        state = OPENING;
    }
}
