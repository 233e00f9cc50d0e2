package media.capabilities;

/** Makes a new encoder input surface the recorder's active surface. */
public class SurfaceUpdateListener {
    public final Pipeline pipeline;

    public SurfaceUpdateListener(Pipeline pipeline) {
        this.pipeline = pipeline;
    }
}
