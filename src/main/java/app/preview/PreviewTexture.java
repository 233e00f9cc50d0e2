package app.preview;

import android.graphics.SurfaceTexture;

/** A preview texture; release() frees its SurfaceTexture. */
public class PreviewTexture {
    public final SurfaceTexture texture;

    public PreviewTexture(SurfaceTexture texture) {
        this.texture = texture;
    }

    public void release() {
        texture.release();
    }
}
