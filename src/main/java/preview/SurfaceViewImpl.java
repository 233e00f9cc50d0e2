package preview;

import android.view.SurfaceView;

import app.bridge.TaskRunnable;
import bridge.SwitchCallback;
import core.CaptureRequestConfig;
import d0.q_2;

/** SurfaceView preview implementation: f handles the surface of the SurfaceView it shows. */
public final class SurfaceViewImpl extends SurfaceProvider {
    public final q_2 f;

    public SurfaceViewImpl(PreviewView parent, FrameListener frameListener) {
        super(parent, frameListener);
        SurfaceView view = new SurfaceView(parent.getContext());
        f = new q_2(view);
        view.getHolder().addCallback(f);
        parent.removeAllViews();
        parent.addView(view);
    }

    /** The request is handed to f on the SurfaceView's thread (TaskRunnable kind 14). */
    @Override
    public void e(CaptureRequestConfig request, SwitchCallback onDone) {
        f.e0.e.post(new TaskRunnable(this, request, onDone, 14));
    }
}
