package app.camera;

import app.bridge.CaptureState;
import app.bridge.OnImageCapturedCallback;

import android.graphics.Matrix;

import frame.FrameInfo;

import core.CaptureListener;

/**
 * Adapts an {@link OnImageCapturedCallback} to a {@link CaptureListener}, reporting no rotation
 * and an identity transform.
 */
public final class TransformingCaptureCallback implements CaptureListener {

	public final OnImageCapturedCallback delegate;
	public TransformingCaptureCallback(OnImageCapturedCallback delegate) {
	  this.delegate = delegate;
	}
	@Override
	public final void onCapture(FrameInfo frame) {
	  delegate.onCapture(frame);
	}

	@Override
	public final CaptureState getState() {
	  return delegate.getState();
	}

	@Override
	public final long getTimestamp() {
	  return delegate.getTimestamp();
	}

	/**
	 * Always reports 0, whatever the delegate captured.
	 */
	@Override
	public final int getRotationDegrees() {
	  return 0;
	}

	@Override
	public final Matrix getTransformMatrix() {
	  // A new identity matrix on each call, so a caller that changes it cannot affect later calls.
	  return new Matrix();
	}

}
