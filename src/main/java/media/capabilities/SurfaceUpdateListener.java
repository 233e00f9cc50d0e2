package media.capabilities;

import android.view.Surface;

/** Makes a new encoder input surface the recorder's active surface. */
public class SurfaceUpdateListener {
    public final Pipeline pipeline;

    public SurfaceUpdateListener(Pipeline pipeline) {
        this.pipeline = pipeline;
    }

    public void onSurfaceUpdate(Surface surface) {
        pipeline.activeSurface = surface;
        pipeline.onSurfaceChanged(surface);
    }
}
