package app.textureview;

import core.CaptureRequestConfig;

/** TextureView preview: the surface request it serves. */
public class TextureSurfaceView {
    public CaptureRequestConfig surfaceRequest;

    public TextureSurfaceView(CaptureRequestConfig surfaceRequest) {
        this.surfaceRequest = surfaceRequest;
    }
}
