package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.function.Consumer;

import session.DualSurfaceProcessor;

/** Hears that the camera is done with one of the two input surfaces of a video session. */
public final class VideoSurfaceCallback implements Consumer {
    private final DualSurfaceProcessor session;
    private final SurfaceTexture surfaceTexture;
    private final Surface surface;

    public VideoSurfaceCallback(DualSurfaceProcessor session, SurfaceTexture surfaceTexture, Surface surface) {
        this.session = session;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        session.inputSurfaceCount--;
        session.update();
    }
}
