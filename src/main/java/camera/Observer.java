package camera;

import core.CaptureRequestConfig;

/** Provides a surface for each surface request. */
public interface Observer {
    void attachSurface(CaptureRequestConfig request);
}
