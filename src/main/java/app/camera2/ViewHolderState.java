package app.camera2;

/** A paused owner (state 9) that can be resumed (state 1). */
public class ViewHolderState {
    public static final int RESUMED = 1, PAUSED = 9;
    public int state = PAUSED;

    public void resume() {
        state = RESUMED;
    }
}
