package s;

import camera.CameraHandle;

/** AE precapture step: the camera control, and the pipeline state that marks the trigger as sent. */
public class AePreCaptureTask {
    public final CameraHandle control;
    public final State pipelineState = new State();

    public AePreCaptureTask(CameraHandle control) {
        this.control = control;
    }

    public static final class State {
        public boolean aePrecaptureTriggered;
    }
}
