package video;

import preview.GlRenderer;

/** Dual-input renderer: a primary and a secondary input texture. */
public class DualGlRenderer extends GlRenderer {
    public int primaryTextureId;
    public int secondaryTextureId;

    public void init(int primaryTextureId, int secondaryTextureId) {
        init(primaryTextureId);
        this.primaryTextureId = primaryTextureId;
        this.secondaryTextureId = secondaryTextureId;
    }
}
