package preview;

import bridge.SwitchCallback;
import core.SurfaceRequest;

/** Provides the preview surface for a request; onDone runs when the surface is released. */
public abstract class SurfaceProvider {
    public final PreviewView parent;
    public final FrameListener frameListener;
    public SurfaceRequest surfaceRequest;
    public SwitchCallback onDone;

    protected SurfaceProvider(PreviewView parent, FrameListener frameListener) {
        this.parent = parent;
        this.frameListener = frameListener;
    }

    public void onSurfaceRequested(SurfaceRequest request, SwitchCallback onDone) {
        this.surfaceRequest = request;
        this.onDone = onDone;
    }
}
