package media.capabilities;

import android.view.Surface;

import app.function.Consumer;

/** Makes a new encoder input surface the recorder's active surface. */
public class SurfaceUpdateListener implements Consumer {
    public final Pipeline pipeline;

    public SurfaceUpdateListener(Pipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public void accept(Object surface) {
        pipeline.activeSurface = (Surface) surface;
        pipeline.onSurfaceChanged((Surface) surface);
    }
}
