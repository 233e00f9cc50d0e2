package T;

import app.audio.AudioSource;
import app.concurrent.Callback;
import camera.CameraHandle;

/** Kind 6 releases an audio source, kind 25 updates a camera control's session config, kind 13 tells an observer the state. */
public class PostedTask implements Runnable {
    public final Object a;
    public final int kind;
    public final Object c;

    public PostedTask(Object a, int kind, Object c) {
        this.a = a;
        this.kind = kind;
        this.c = c;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((AudioSource) a).stopInternal();
                ((AudioSource) a).setState(3);
                ((Callback) c).set(null);
                return;
            case 25:
                ((CameraHandle) a).A();
                ((Callback) c).set(null);
                return;
            default:
                ((B.StateObserver) a).a(c);
        }
    }
}
