package preview;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.function.Consumer;

import core.SurfaceRequest;

/**
 * Hears that the camera is done with an input surface: frees the texture and the surface, and
 * lets a pending release of the processor go ahead.
 */
public final class PreviewSurfaceCallback implements Consumer {
    private final SurfaceProcessor device;
    private final SurfaceRequest request;
    private final SurfaceTexture surfaceTexture;
    private final Surface surface;

    public PreviewSurfaceCallback(SurfaceProcessor device, SurfaceRequest request, SurfaceTexture surfaceTexture, Surface surface) {
        this.device = device;
        this.request = request;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        request.clearTransformListener();
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        device.inputSurfaceCount--;
        device.update();
    }
}
