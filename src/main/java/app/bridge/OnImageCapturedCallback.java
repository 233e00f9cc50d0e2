package app.bridge;

import frame.FrameInfo;

/** A capture result as an image sees it: frame data, tag state and timestamp. */
public interface OnImageCapturedCallback {
    void onCapture(FrameInfo frame);

    CaptureState getState();

    long getTimestamp();
}
