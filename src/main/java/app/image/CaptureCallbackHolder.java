package app.image;

import app.info.FixedImageInfo;

/** A camera image: its size and the capture info it was taken with. */
public interface CaptureCallbackHolder {
    int getWidth();

    int getHeight();

    FixedImageInfo getImageInfo();
}
