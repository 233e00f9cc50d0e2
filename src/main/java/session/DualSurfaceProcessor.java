package session;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import preview.SurfaceProcessor;
import video.DualGlRenderer;

/**
 * Dual-surface (video) GL processor: a frame is drawn once both the primary and the secondary
 * input texture exist, on each secondary frame.
 */
public class DualSurfaceProcessor extends SurfaceProcessor {
    // The same object as SurfaceProcessor.renderer, typed for the two input textures.
    public final DualGlRenderer renderer;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;

    public DualSurfaceProcessor(Handler glHandler, DualGlRenderer renderer) {
        super(glHandler, renderer);
        this.renderer = renderer;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (stopped || primaryTexture == null || secondaryTexture == null) {
            return;
        }
        primaryTexture.updateTexImage();
        secondaryTexture.updateTexImage();
        renderer.render(secondaryTexture.getTimestamp());
    }
}
