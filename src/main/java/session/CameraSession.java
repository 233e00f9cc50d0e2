package session;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import preview.CameraDevice;
import video.VideoTextureHolder;

/**
 * Dual-surface (video) GL processor: a frame is drawn once both the primary and the secondary
 * input texture exist, on each secondary frame.
 */
public class CameraSession extends CameraDevice {
    // The same object as CameraDevice.renderer, typed for the two input textures.
    public final VideoTextureHolder renderer;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;

    public CameraSession(Handler glHandler, VideoTextureHolder renderer) {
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
