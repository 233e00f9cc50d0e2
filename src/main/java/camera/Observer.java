package camera;

import core.SurfaceRequest;

/** Provides a surface for each surface request. */
public interface Observer {
    void attachSurface(SurfaceRequest request);
}
