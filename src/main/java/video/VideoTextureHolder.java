package video;

import preview.PreviewTextureHolder;

/** Dual-input renderer: a primary and a secondary input texture. */
public class VideoTextureHolder extends PreviewTextureHolder {
    public int primaryTextureId;
    public int secondaryTextureId;

    public void init(int primaryTextureId, int secondaryTextureId) {
        init(primaryTextureId);
        this.primaryTextureId = primaryTextureId;
        this.secondaryTextureId = secondaryTextureId;
    }
}
