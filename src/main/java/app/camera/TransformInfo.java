package app.camera;

/** How a provided surface's frames are to be read; yuvRequested asks for YUV input. */
public class TransformInfo {
    public final boolean yuvRequested;

    public TransformInfo(boolean yuvRequested) {
        this.yuvRequested = yuvRequested;
    }
}
