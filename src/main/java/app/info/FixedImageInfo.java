package app.info;

import android.graphics.Matrix;

import app.bridge.TagBundle;

/** Capture info fixed at creation: sensor-to-buffer transform (may be null), tags and timestamp. */
public class FixedImageInfo {
    public final Matrix transform;
    public final TagBundle tagBundle;
    public final long timestamp;

    public FixedImageInfo(Matrix transform, TagBundle tagBundle, long timestamp) {
        this.transform = transform;
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
