package preview;

import android.view.SurfaceView;

import app.bridge.TaskRunnable;
import bridge.SwitchCallback;
import core.CaptureRequestConfig;
import d0.SurfaceRequestCallback;

/** SurfaceView preview implementation: f handles the surface of the SurfaceView it shows. */
public final class SurfaceViewImpl extends SurfaceProvider {
    public final SurfaceRequestCallback f;

    public SurfaceViewImpl(PreviewView parent, FrameListener frameListener) {
        super(parent, frameListener);
        SurfaceView view = new SurfaceView(parent.getContext());
        f = new SurfaceRequestCallback(view);
        view.getHolder().addCallback(f);
        parent.removeAllViews();
        parent.addView(view);
    }

    /** The request is handed to f on the SurfaceView's thread (TaskRunnable kind 14). */
    @Override
    public void e(CaptureRequestConfig request, SwitchCallback onDone) {
        f.host.view.post(new TaskRunnable(this, request, onDone, 14));
    }
}
