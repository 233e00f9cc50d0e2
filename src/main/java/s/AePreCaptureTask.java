package s;

import camera.CameraHandle;

/** AE precapture step: a the camera control, b the pipeline state whose b marks the trigger as sent. */
public class AePreCaptureTask {
    public final CameraHandle a;
    public final State b = new State();

    public AePreCaptureTask(CameraHandle control) {
        a = control;
    }

    public static final class State {
        public boolean b;
    }
}
