/*
 * Wraps a capture result so it can be passed where image info is expected. Frame info, state and
 * timestamp are read from the wrapped object on every call.
 */
package app.camera;

import app.bridge.TagBundle;
import app.bridge.CaptureResultInfo;

import android.graphics.Matrix;

import frame.FrameInfo;

import core.ImageInfo;

/**
 * Adapts an {@link CaptureResultInfo} to a {@link ImageInfo}, reporting no rotation
 * and an identity transform.
 */
public final class TransformingCaptureCallback implements ImageInfo {

	public final CaptureResultInfo delegate;
	public TransformingCaptureCallback(CaptureResultInfo delegate) {
	  this.delegate = delegate;
	}
	@Override
	public final void populateFrameInfo(FrameInfo frame) {
	  delegate.populateFrameInfo(frame);
	}

	@Override
	public final TagBundle getState() {
	  return delegate.getState();
	}

	@Override
	public final long getTimestamp() {
	  return delegate.getTimestamp();
	}

	@Override
	public final int getRotationDegrees() {
	  return 0;
	}

	@Override
	public final Matrix getTransformMatrix() {
	  // A new Matrix is made on each call, so a caller can change the one it gets without
	  // affecting later results.
	  return new Matrix();
	}

}
