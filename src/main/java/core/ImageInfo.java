package core;

import android.graphics.Matrix;

import app.bridge.TagBundle;

import frame.FrameInfo;

/** Image-side view of a capture result, with rotation and sensor-to-buffer transform. */
public interface ImageInfo {
    void populateFrameInfo(FrameInfo frame);

    TagBundle getState();

    long getTimestamp();

    int getRotationDegrees();

    Matrix getTransformMatrix();
}
