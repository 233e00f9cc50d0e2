package app.image;

import app.info.FixedImageInfo;

/** A camera image: its size and the capture info it was taken with; closed when nobody uses it any more. */
public interface ImageProxy {
    int getWidth();

    int getHeight();

    FixedImageInfo getImageInfo();

    void close();
}
