package preview;

import java.util.concurrent.atomic.AtomicReference;

public final class TextureViewImpl extends SurfaceProvider {
    /** Whether the texture surface was already released. */
    public boolean i;
    /** The pending frame-update listener, if any. */
    public AtomicReference k;

    public TextureViewImpl(PreviewView parent, FrameListener frameListener) {
        super(parent, frameListener);
    }
}
