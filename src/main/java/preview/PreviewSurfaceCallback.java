package preview;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.function.Consumer;

import core.CaptureRequestConfig;

/**
 * Hears that the camera is done with an input surface: frees the texture and the surface, and
 * lets a pending release of the processor go ahead.
 */
public final class PreviewSurfaceCallback implements Consumer {
    private final CameraDevice device;
    private final CaptureRequestConfig request;
    private final SurfaceTexture surfaceTexture;
    private final Surface surface;

    public PreviewSurfaceCallback(CameraDevice device, CaptureRequestConfig request, SurfaceTexture surfaceTexture, Surface surface) {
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
