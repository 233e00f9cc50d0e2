package core;

import preview.PreviewSurfaceProvider;

/** Asks the owner of an output surface to close it. */
public final class SurfaceRequestEvent {
    public final PreviewSurfaceProvider provider;

    public SurfaceRequestEvent(PreviewSurfaceProvider provider) {
        this.provider = provider;
    }
}
