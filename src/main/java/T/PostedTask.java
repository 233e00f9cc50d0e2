/*
 * Runs one deferred action chosen by kind, casting target and arg to the types that kind needs. A
 * mismatched target or arg throws ClassCastException when the task runs.
 */
package T;

import app.audio.AudioSource;
import app.concurrent.Callback;
import camera.CameraControl;

/** Kind 6 releases an audio source, kind 25 updates a camera control's session config, kind 13 tells an observer the state. */
public class PostedTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public PostedTask(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            // stopInternal resets the state to 1, so setState(3) must come after it for the source
            // to end released. The callback is completed only after both calls.
            case 6:
                ((AudioSource) target).stopInternal();
                ((AudioSource) target).setState(3);
                ((Callback) arg).set(null);
                return;
            case 25:
                ((CameraControl) target).updateSessionConfig();
                ((Callback) arg).set(null);
                return;
            // Every kind other than 6 and 25, not only 13, lands here and treats target as a
            // StateObserver.
            default:
                ((B.StateObserver) target).onNewState(arg);
        }
    }
}
