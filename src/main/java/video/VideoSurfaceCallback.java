package video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.function.Consumer;

import session.CameraSession;

/** Hears that the camera is done with one of the two input surfaces of a video session. */
public final class VideoSurfaceCallback implements Consumer {
    private final CameraSession session;
    private final SurfaceTexture surfaceTexture;
    private final Surface surface;

    public VideoSurfaceCallback(CameraSession session, SurfaceTexture surfaceTexture, Surface surface) {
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
