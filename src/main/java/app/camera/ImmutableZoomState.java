/*
 * Holds one zoom reading as four final floats and serves them through the ZoomValues getters.
 * copyOf takes a snapshot by reading each getter of the source once, so later changes to that
 * source don't show in the copy. Equality and hashing work on the float bit patterns.
 */
package app.camera;

import core.ZoomValues;

/** An immutable class for holding all the zoom related values for a {@link ZoomValues}. */
public final class ImmutableZoomState implements ZoomValues {
  public final float zoomRatio;
  public final float maxZoomRatio;
  public final float minZoomRatio;
  public final float linearZoom;

  /**
   * The argument order is zoom, max, min, linear. There are no range checks, so a min above the
   * max or a ratio outside the bounds is stored as given.
   */
  public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
    this.zoomRatio = zoomRatio;
    this.maxZoomRatio = maxZoomRatio;
    this.minZoomRatio = minZoomRatio;
    this.linearZoom = linearZoom;
  }

  public static ImmutableZoomState copyOf(ZoomValues zoomValues) {
    return new ImmutableZoomState(
        zoomValues.getZoomRatio(),
        zoomValues.getMaxZoomRatio(),
        zoomValues.getMinZoomRatio(),
        zoomValues.getLinearZoom());
  }

  @Override
  public final float getMaxZoomRatio() {
    return maxZoomRatio;
  }

  @Override
  public final float getZoomRatio() {
    return zoomRatio;
  }

  @Override
  public final float getLinearZoom() {
    return linearZoom;
  }

  @Override
  public final float getMinZoomRatio() {
    return minZoomRatio;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ImmutableZoomState) {
      ImmutableZoomState that = (ImmutableZoomState) o;
      // Comparing raw bits makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike ==. This keeps
      // equals consistent with hashCode, which hashes the same bits.
      return Float.floatToIntBits(zoomRatio) == Float.floatToIntBits(that.zoomRatio)
          && Float.floatToIntBits(maxZoomRatio) == Float.floatToIntBits(that.maxZoomRatio)
          && Float.floatToIntBits(minZoomRatio) == Float.floatToIntBits(that.minZoomRatio)
          && Float.floatToIntBits(linearZoom) == Float.floatToIntBits(that.linearZoom);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Folds the four bit patterns in field order, multiplying by 1000003 between steps, so
    // swapping two values usually changes the hash.
    return (((Float.floatToIntBits(zoomRatio) ^ 1000003) * 1000003 ^ Float.floatToIntBits(maxZoomRatio)) * 1000003
        ^ Float.floatToIntBits(minZoomRatio)) * 1000003 ^ Float.floatToIntBits(linearZoom);
  }

  @Override
  public final String toString() {
    return "ImmutableZoomState{zoomRatio=" + zoomRatio + ", maxZoomRatio=" + maxZoomRatio + ", minZoomRatio="
        + minZoomRatio + ", linearZoom=" + linearZoom + "}";
  }
}
