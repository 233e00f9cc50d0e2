/*
 * Read-only zoom state: current, maximum and minimum ratios, plus linear zoom.
 */
package core;

public interface ZoomValues {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();

    float getLinearZoom();
}
