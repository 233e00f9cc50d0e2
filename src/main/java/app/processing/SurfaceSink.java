package app.processing;

import preview.PreviewSurfaceProvider;

/** Takes the surface a downstream node provided. */
public interface SurfaceSink {
    void accept(PreviewSurfaceProvider provider);
}
