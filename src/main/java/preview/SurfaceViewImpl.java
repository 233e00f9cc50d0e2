package preview;

public final class SurfaceViewImpl extends SurfaceProvider {
    public SurfaceViewImpl(PreviewView parent, FrameListener frameListener) {
        super(parent, frameListener);
    }
}
