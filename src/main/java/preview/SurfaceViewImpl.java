package preview;

import android.view.SurfaceView;

import app.bridge.TaskRunnable;
import bridge.SwitchCallback;
import core.SurfaceRequest;
import d0.SurfaceRequestCallback;

/** SurfaceView preview implementation: surfaceCallback handles the surface of the SurfaceView it shows. */
public final class SurfaceViewImpl extends SurfaceProvider {
    public final SurfaceRequestCallback surfaceCallback;

    public SurfaceViewImpl(PreviewView parent, FrameListener frameListener) {
        super(parent, frameListener);
        SurfaceView view = new SurfaceView(parent.getContext());
        surfaceCallback = new SurfaceRequestCallback(view);
        view.getHolder().addCallback(surfaceCallback);
        parent.removeAllViews();
        parent.addView(view);
    }

    /** The request is handed to surfaceCallback on the SurfaceView's thread (TaskRunnable kind 14). */
    @Override
    public void onSurfaceRequested(SurfaceRequest request, SwitchCallback onDone) {
        surfaceCallback.host.view.post(new TaskRunnable(this, request, onDone, 14));
    }
}
