package s;

import core.ZoomValues;

/** Mutable zoom state within [min, max]; linear zoom is the ratio's place in that range. */
public class MutableZoomState implements ZoomValues {
    public final float min;
    public final float max;
    public float ratio = 1.0F;

    public MutableZoomState(float min, float max) {
        this.min = min;
        this.max = max;
    }

    /** Sets the zoom ratio; outside [min, max] it throws IllegalArgumentException. */
    public void setZoomRatio(float zoomRatio) {
        if (zoomRatio < min || zoomRatio > max) {
            throw new IllegalArgumentException("Zoom ratio " + zoomRatio + " outside [" + min + ", " + max + "]");
        }
        ratio = zoomRatio;
    }

    @Override
    public float getZoomRatio() {
        return ratio;
    }

    @Override
    public float getMaxZoomRatio() {
        return max;
    }

    @Override
    public float getMinZoomRatio() {
        return min;
    }

    @Override
    public float getLinearZoom() {
        return max == min ? 0F : (ratio - min) / (max - min);
    }
}
