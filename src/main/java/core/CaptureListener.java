package core;

import android.graphics.Matrix;

import app.bridge.CaptureState;

import frame.FrameInfo;

/** Image-side view of a capture result, with rotation and sensor-to-buffer transform. */
public interface CaptureListener {
    void onCapture(FrameInfo frame);

    CaptureState getState();

    long getTimestamp();

    int getRotationDegrees();

    Matrix getTransformMatrix();
}
