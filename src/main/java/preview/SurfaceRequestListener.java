package preview;

import java.util.concurrent.atomic.AtomicReference;

/** Watches the camera state for one surface request and publishes it to the preview. */
public final class SurfaceRequestListener {
    public final Object cameraInfo;
    private final AtomicReference<Object> streamState;
    public final SurfaceProvider provider;

    public SurfaceRequestListener(Object cameraInfo, AtomicReference<Object> streamState, SurfaceProvider provider) {
        this.cameraInfo = cameraInfo;
        this.streamState = streamState;
        this.provider = provider;
    }

    public void onChanged(Object cameraState) {
        streamState.set(cameraState);
    }
}
