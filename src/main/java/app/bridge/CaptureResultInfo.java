package app.bridge;

import frame.FrameInfo;

/** A capture result as an image sees it: frame data, tag state and timestamp. */
public interface CaptureResultInfo {
    void populateFrameInfo(FrameInfo frame);

    TagBundle getState();

    long getTimestamp();
}
