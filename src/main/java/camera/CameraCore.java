package camera;

/** The camera's open/close state machine. */
public class CameraCore {
    public static final int PENDING_OPEN = 4, OPENING = 5;

    public int state;
    /** Reopen the device as soon as the camera is waiting to open. */
    public boolean resumeActive;
    public int openAttempts;

    /** Starts opening the device; a retry counts one more attempt, a fresh open starts at one. */
    public void openDevice(boolean retry) {
        openAttempts = retry ? openAttempts + 1 : 1;
        state = OPENING;
    }
}
