package app.encoder;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * The encoder's input surface; frames reach the encoder only while it is active. No codec gives one
 * here, so the surface is made over a SurfaceTexture.
 */
public class SurfaceInput {
    public final Surface surface = new Surface(new SurfaceTexture(0));
    public boolean active;

    public void activate() {
        active = true;
    }
}
