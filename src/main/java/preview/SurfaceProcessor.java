package preview;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import app.executor.HandlerExecutor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Preview GL surface processor: one camera input texture drawn into every output surface. All
 * state is touched on the GL thread of glHandler.
 */
public class SurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final List<PreviewStateListener> stateListeners = new ArrayList<>();
    public final Handler glHandler;
    public final Executor glExecutor;
    public final GlRenderer renderer;
    public final Map<PreviewSurfaceProvider, Surface> outputSurfaces = new LinkedHashMap<>();
    public int inputSurfaceCount;
    public boolean stopped;

    public SurfaceProcessor(Handler glHandler, GlRenderer renderer) {
        this.glHandler = glHandler;
        this.glExecutor = new HandlerExecutor(glHandler);
        this.renderer = renderer;
    }

    /** Releases everything once a release was asked for and no input surface is left. */
    public void update() {
        if (!stopped || inputSurfaceCount > 0) {
            return;
        }
        for (PreviewSurfaceProvider provider : outputSurfaces.keySet()) {
            provider.close();
        }
        outputSurfaces.clear();
        renderer.release();
        for (PreviewStateListener listener : stateListeners) {
            listener.onReleased();
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (stopped) {
            return;
        }
        surfaceTexture.updateTexImage();
        renderer.render(surfaceTexture.getTimestamp());
    }
}
