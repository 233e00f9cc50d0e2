package s;

import camera.CameraControl;

/** AE precapture step: the camera control, and the pipeline state that marks the trigger as sent. */
public class AePreCaptureTask {
    public final CameraControl control;
    public final State pipelineState = new State();

    public AePreCaptureTask(CameraControl control) {
        this.control = control;
    }

    public static final class State {
        public boolean aePrecaptureTriggered;
    }
}
