package app.metadata;

import app.info.FixedImageInfo;

/** The capture info an image carries. */
public class ImageMetadata {
    public final FixedImageInfo info;

    public ImageMetadata(FixedImageInfo info) {
        this.info = info;
    }
}
